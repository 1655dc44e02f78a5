package app.permission

import android.text.TextUtils
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener
import com.karumi.dexter.listener.multi.DialogOnAnyDeniedMultiplePermissionsListener

/**
 * Reports the result of a multiple permission request to the callback and shows the
 * denied dialog when any permission is denied.
 */
class MultiplePermissionsCallbackListener(
  private val callback: PermissionHelper.PermissionCallback?,
  private val dialogListener: DialogOnAnyDeniedMultiplePermissionsListener? = null
) : BaseMultiplePermissionsListener() {

  override fun onPermissionsChecked(report: MultiplePermissionsReport) {
    val permissionList: MutableList<String> = ArrayList()

    // Granted names are reported only when every permission is granted. Otherwise only the denied
    // names go out, e.g. CAMERA granted and RECORD_AUDIO denied gives
    // "android.permission.RECORD_AUDIO".
    if (report.areAllPermissionsGranted()) {
      for (response in report.grantedPermissionResponses)
        permissionList.add(response.permissionName)
      callback?.showPermissionGranted(TextUtils.join(",", permissionList))
    } else {
      for (response in report.deniedPermissionResponses)
        permissionList.add(response.permissionName)
      // isPermanentlyDenied is true when any of the denied permissions is permanently denied.
      callback?.showPermissionDenied(TextUtils.join(",", permissionList), report.isAnyPermissionPermanentlyDenied)
      // The dialog runs after the callback has been told.
      dialogListener?.onPermissionsChecked(report)
    }
  }
}
