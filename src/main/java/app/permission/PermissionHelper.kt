/*
 * Checks runtime permissions with ContextCompat and asks for missing ones through Dexter,
 * reporting the outcome to an optional PermissionCallback. Permissions that are already granted go
 * straight to showPermissionGranted without using Dexter. One permission is checked with
 * SinglePermissionCallbackListener plus a denial dialog, and several with
 * MultiplePermissionsCallbackListener, which holds its own dialog. The buttons on both dialogs
 * open this app's system settings page. Dexter errors reach showPermissionError as text.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.multi.DialogOnAnyDeniedMultiplePermissionsListener
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.DialogOnDeniedPermissionListener
import com.ixteren.wang.common.R

/**
 * Checks and requests runtime permissions through Dexter, showing a dialog that leads
 * to the app settings when a permission is denied.
 */
object PermissionHelper {

  // -------------
  // | CALLBACKS |
  // -------------

  abstract class PermissionCallback {
    /**
     * Only this hook is abstract; the denied and error hooks do nothing by default.
     */
    abstract fun showPermissionGranted(permission: String?)
    open fun showPermissionDenied(permission: String?, isPermanentlyDenied: Boolean) {}
    open fun showPermissionError(message: String?) {}
  }

  /**
   * Empty bodies for every hook let a subclass override just the ones it needs.
   */
  open class EmptyPermissionCallback : PermissionCallback() {
    override fun showPermissionGranted(permission: String?) {}
    override fun showPermissionDenied(permission: String?, isPermanentlyDenied: Boolean) {}
    override fun showPermissionError(message: String?) {}
  }

  // ---------------
  // | PERMISSIONS |
  // ---------------

  const val cameraPermission = Manifest.permission.CAMERA
  const val recordAudioPermission = Manifest.permission.RECORD_AUDIO

  private val cameraAndAudioPermissions = arrayOf(cameraPermission, recordAudioPermission)
  /**
   * From TIRAMISU on, the media image and video permissions replace READ_EXTERNAL_STORAGE; the
   * choice is made once, when the object is initialised.
   */
  private val storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    arrayOf(
      Manifest.permission.READ_MEDIA_IMAGES,
      Manifest.permission.READ_MEDIA_VIDEO
    )
  } else {
    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
  }

  /**
   * Its button calls openAppSettings with the same context.
   */
  private fun buildMultiDeniedDialog(context: Context?): DialogOnAnyDeniedMultiplePermissionsListener {
    return DialogOnAnyDeniedMultiplePermissionsListener.Builder
      .withContext(context)
      .withTitle(R.string.c_permission_title)
      .withMessage(R.string.c_permission_msg)
      .withButtonText(R.string.c_permission_setting) { openSettingsForMultiDialog(context) }
      .build()
  }

  private fun buildDeniedDialog(context: Context?): DialogOnDeniedPermissionListener {
    return DialogOnDeniedPermissionListener.Builder
      .withContext(context)
      .withTitle(R.string.c_permission_title)
      .withMessage(R.string.c_permission_msg)
      .withButtonText(R.string.c_permission_setting) { openSettingsForDialog(context) }
      .build()
  }

  /**
   * With a null context the URI becomes "package:null" and nothing is started.
   */
  private fun openAppSettings(context: Context?) {
    val intent = Intent(
      Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
      Uri.parse("package:" + context?.packageName)
    )
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    // NEW_TASK is needed because the context may not be an Activity; assigning the flags this way
    // replaces any other flags.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context?.startActivity(intent)
  }

  fun isPermissionGranted(activity: Context, permission: String?):Boolean {
    return ContextCompat.checkSelfPermission(activity,  permission ?: "") == PackageManager.PERMISSION_GRANTED
  }

  /**
   *  Checks if all permissions given are granted
   */
  fun arePermissionsGranted(activity: Context, permissions: Array<out String?>): Boolean {
    // Stops at the first permission not granted, so an empty array gives true.
    for (permission in permissions) {
      if (ContextCompat.checkSelfPermission(activity, permission ?: "") != PackageManager.PERMISSION_GRANTED) {
        return false
      }
    }
    return true
  }

  fun requestPermission(context: Context?, permission: String?, callback: PermissionCallback?) {
    // A null context skips this shortcut and goes straight to Dexter.
    if (context != null && isPermissionGranted(context, permission)) {
      callback?.showPermissionGranted(permission)
      return
    }
    // The composite listener sends each result to both the callback and the dialog, and the dialog
    // appears only on denial.
    Dexter.withContext(context)
      .withPermission(permission)
      .withListener(CompositePermissionListener(SinglePermissionCallbackListener(callback), buildDeniedDialog(context)))
      .withErrorListener { error -> onSinglePermissionError(callback, error) }
      .check()
  }

  // Callback-second form: one permission goes the single way, more the multiple way.
  fun requestPermission(context: Context?, callback: PermissionCallback?, vararg permissions: String) {
    // For example, a lone CAMERA goes the single way, while CAMERA plus RECORD_AUDIO, or an empty
    // list, goes to requestPermissions.
    if (permissions.size == 1) requestPermission(context, permissions[0], callback) else requestPermissions(context, callback, *permissions)
  }

  fun requestPermissions(context: Context?, callback: PermissionCallback?, vararg permissions: String) {
    // Names are joined by commas, for example
    // "android.permission.CAMERA,android.permission.RECORD_AUDIO".
    if (context != null && arePermissionsGranted(context, permissions)) {
      callback?.showPermissionGranted(permissions.joinToString(","))
      return
    }
    // Here the dialog is handed to MultiplePermissionsCallbackListener, which invokes it only
    // after reporting a denial.
    Dexter.withContext(context)
      .withPermissions(*permissions)
      .withListener(MultiplePermissionsCallbackListener(callback, buildMultiDeniedDialog(context)))
      .withErrorListener { error -> onMultiplePermissionError(callback, error) }
      .check()
  }

  // Redirect user to app settings.
  private fun openSettingsForMultiDialog(context: Context?) {
    openAppSettings(context)
  }

  // Redirect user to app settings.
  private fun openSettingsForDialog(context: Context?) {
    openAppSettings(context)
  }

  /**
   * Both error handlers pass on only the error's text, and do nothing when there is no callback.
   */
  private fun onSinglePermissionError(callback: PermissionCallback?, error: DexterError) {
    callback?.showPermissionError(error.toString())
  }

  private fun onMultiplePermissionError(callback: PermissionCallback?, error: DexterError) {
    callback?.showPermissionError(error.toString())
  }

  /**
   * Some permissions group.
   */
  fun getCameraAndAudioPermissions(): Array<String> = cameraAndAudioPermissions
  /**
   * The same array instance is returned on every call, so writing into it changes later results.
   */
  fun getGalleryPermission(): Array<String> = storagePermissions
}
