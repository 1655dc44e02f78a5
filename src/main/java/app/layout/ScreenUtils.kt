package app.layout

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Convenience utility methods for making a view compliant with fullscreen mode.
 */
object ScreenUtils {

  /**
   * This feature id is passed to FtFeature.isFeatureSupport in hasVivoNotch.
   */
  const val notchFeatureId = 0x00000020

  /**
   * This looks only at direct children of the decor view for one whose resource entry is
   * navigationBarBackground. A context that isn't an Activity always gives false.
   */
  private fun hasNavigationBar(context: Context): Boolean {
    if (context is Activity) {
      val rootView = context.window.decorView
      val viewGroup = rootView as ViewGroup
      for (i in 0 until viewGroup.childCount) {
        viewGroup.getChildAt(i).context.packageName
        // The NO_ID check comes first because getResourceEntryName throws for an id with no
        // resource entry.
        if ((viewGroup.getChildAt(i).id != View.NO_ID) &&
          ("navigationBarBackground" == context.resources.getResourceEntryName(viewGroup.getChildAt(i).id))) {
          return true
        }
      }

    }
    return false
  }

  /**
   * Sets fullscreen given the activity window that the view lives in, and whether or not we wish
   * to hide status bar and notch.
   *
   * @param activity whose window we wish to set fullscreen.
   */
  @Suppress("DEPRECATION")
  fun setFullscreen(activity: Activity, fullscreen: Boolean) {
    val attrs: WindowManager.LayoutParams = activity.window.attributes
    if (fullscreen) {
      attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
      // The attributes are written back so the window applies the changed flag.
      activity.window.attributes = attrs
      activity.window
        .addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    } else {
      // This clears only the FLAG_FULLSCREEN bit and keeps every other flag.
      attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
      activity.window.attributes = attrs
      activity.window
        .clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }
  }

  /**
   * Gets the height of the navigation bar.
   *
   * @param context provides the resources
   * @return the navigation bar height in pixels, or 0 if there is no navigation bar
   */
  fun getNavigationBarHeight(context: Context): Int {
    var navigationBarHeight = 0
    if (hasNavigationBar(context)) {
      val resources = context.resources
      val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
      // getIdentifier returns 0 when the system dimen is absent, so the height stays 0.
      if (resourceId > 0) {
        navigationBarHeight = resources.getDimensionPixelSize(resourceId)
      }
    }
    return navigationBarHeight
  }

  /**
   * This returns the status bar height in pixels, or 0 if the system dimen is missing. It doesn't
   * check whether the bar is shown.
   */
  fun getStatusBarHeight(activity: Context): Int {
    var result = 0
    val resources = activity.resources
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
      result = activity.resources.getDimensionPixelSize(resourceId)
    }
    return result
  }

  fun hasHuaweiNotch(context: Context): Boolean {
    var ret = false
    // Any reflection failure is logged and gives false.
    try {
      val classLoader = context.classLoader
      val cls = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
      val get = cls.getMethod("hasNotchInScreen")
      // The method is static, so the receiver passed to invoke is ignored.
      ret = get.invoke(cls) as Boolean
    } catch (e: ClassNotFoundException) {
      e.printStackTrace()
    } catch (e: NoSuchMethodException) {
      e.printStackTrace()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return ret
  }

  fun hasXiaomiNotch(context: Context): Boolean {
    var ret = false
    try {
      val classLoader = context.classLoader
      val cls = classLoader.loadClass("android.os.SystemProperties")
      val get = cls.getMethod("getInt", String::class.java, Int::class.java)
      // Only the value 1 counts as a notch. A missing property reads as the default 0.
      ret = if ((get.invoke(cls, "ro.miui.notch", 0)) as Int == 1) true else false
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return ret
  }

  fun hasOppoNotch(context: Context): Boolean {
    return context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
  }

  fun hasVivoNotch(context: Context): Boolean {
    var ret = false
    try {
      val classLoader = context.classLoader
      val cls = classLoader.loadClass("android.util.FtFeature")
      val get = cls.getMethod("isFeatureSupport", Int::class.java)
      ret = get.invoke(cls, notchFeatureId) as Boolean
    } catch (e: ClassNotFoundException) {
      e.printStackTrace()
    } catch (e: NoSuchMethodException) {
      e.printStackTrace()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return ret
  }

  fun hasNotch(activity: Activity): Boolean {
    return try {
      // API 28 and up uses the platform cutout API. Older versions match the manufacturer by
      // case-insensitive substring, and unknown makers give false.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // rootWindowInsets is null before the decor view is attached. The resulting exception is
        // caught and gives false.
        activity.window.decorView.rootWindowInsets.displayCutout != null
      } else {
        val manufacturer = Build.MANUFACTURER
        if (!TextUtils.isEmpty(manufacturer)) {
          if (manufacturer.contains("HUAWEI", true)) {
            hasHuaweiNotch(activity)
          } else if (manufacturer.contains("xiaomi", true)) {
            hasXiaomiNotch(activity)
          } else if (manufacturer.contains("oppo", true)) {
            hasOppoNotch(activity)
          } else if (manufacturer.contains("vivo", true)) {
            hasVivoNotch(activity)
          } else {
            false
          }
        } else {
          false
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
      false
    }
  }

  /**
   * Sets full screen transparent status bar.
   *
   * @param activity where we wish to set status bar.
   */
  fun setFullscreenTransparentStatusBar(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      val window = activity.window
      window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      // Passing the same value and mask sets only the FLAG_FULLSCREEN bit.
      window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
      )
      val lp = window.attributes
      // SHORT_EDGES lets the window draw into the cutout area.
      lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
      window.attributes = lp
    } else if (hasNotch(activity)) {
      val window = activity.window
      window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
      setTransparentStatusBar(activity)
    }
  }

  /**
   * Changes the color of icons and texts located on status bar.
   *
   * @param activity where we wish to set status bar.
   * @param isLight when true, requests a light status bar with dark icons and text, else
   * a layout without the light status bar flag.
   */
  fun setLightStatusBar(activity: Activity, isLight: Boolean) {
    val view = activity.window.decorView
    if (isLight) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // The assignment replaces every visibility flag rather than adding to them. Below API 23,
        // isLight = true changes nothing.
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      }
    } else {
      view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
  }

  /**
   * Sets passed activity to have transparent status bar.
   *
   * @param activity which status bar is to be transformed.
   */
  @Suppress("DEPRECATION")
  fun setTransparentStatusBar(activity: Activity) {
    // LAYOUT_FULLSCREEN lets content draw behind the now transparent bar, and LAYOUT_STABLE keeps
    // the insets steady when bars toggle.
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    activity.window.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
  }

  /**
   * Pushes whatever view desired below the status bar by giving it an margin on top.
   */
  fun addStatusBarTopMargin(activity: Activity, view: View) {
    val layout = view.layoutParams
    // Only these four LayoutParams types get the margin, and it overwrites any existing top
    // margin. Other types are left as they were.
    when (layout) {
      is CollapsingToolbarLayout.LayoutParams -> {
        layout.topMargin = getStatusBarHeight(activity)
      }
      is RelativeLayout.LayoutParams -> {
        layout.topMargin = getStatusBarHeight(activity)
      }
      is LinearLayout.LayoutParams -> {
        layout.topMargin = getStatusBarHeight(activity)
      }
      is ConstraintLayout.LayoutParams -> {
        layout.topMargin = getStatusBarHeight(activity)
      }
    }
    // Reassigning the params makes the view request a new layout.
    view.layoutParams = layout
  }
}
