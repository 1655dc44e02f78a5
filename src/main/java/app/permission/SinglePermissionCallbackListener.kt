/*
 * Forwards a single Dexter permission result to the optional callback. A grant goes to
 * showPermissionGranted, and a denial goes to showPermissionDenied with Dexter's
 * permanently-denied flag. With a null callback, results are dropped.
 */
package app.permission

import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener

/**
 * Reports the result of a single permission request to the callback.
 */
class SinglePermissionCallbackListener(
  private val callback: PermissionHelper.PermissionCallback?
) : BasePermissionListener() {

  override fun onPermissionDenied(response: PermissionDeniedResponse) {
    callback?.showPermissionDenied(response.permissionName, response.isPermanentlyDenied)
  }

  override fun onPermissionGranted(response: PermissionGrantedResponse) {
    callback?.showPermissionGranted(response.permissionName)
  }
}
