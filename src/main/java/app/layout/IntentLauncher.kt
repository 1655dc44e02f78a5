package app.layout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

/**
 * This class provides utility methods for launching intents with animations.
 */
object IntentLauncher {

  /**
   * Finishes the activity and all activities below it in the current task.
   *
   * @param activity The activity to finish.
   */
  fun finishAffinity(activity: Activity?) {
    // A null activity is ignored without any error.
    if (activity != null) {
      ActivityCompat.finishAffinity(activity)
    }
  }

  /**
   * Checks if the specified activity class can be resolved by the package manager.
   *
   * @param context The context to use for resolving the activity.
   * @param activityClass The class of the activity to check.
   * @return True if the activity can be resolved, false otherwise.
   */
  fun <T> canResolveActivity(context: Context?, activityClass: Class<T>): Boolean {
    if (context == null) return false
    val intent = Intent(context, activityClass)
    // This is false when context is null, because no package manager is queried.
    val resolveInfo = context?.packageManager?.resolveActivity(intent, 0)
    return resolveInfo != null
  }

  /**
   * Starts multiple activities with the specified intents.
   *
   * @param context The context to use for starting the activities.
   * @param intent The intents to use to start the activities.
   */
  fun startActivities(context: Context?, vararg intent: Intent) {
    if (context != null) {
      // A null context starts nothing. The intents start in order, and the last one ends up on top
      // of the back stack.
      ContextCompat.startActivities(context, intent, null)
    }
  }

  /**
   * Starts an activity for a result with the specified intent and request code.
   *
   * @param activity The activity to start from.
   * @param intent The intent to use to start the activity.
   * @param request The request code to use for the activity.
   */
  fun startActivityForResultCompat(activity: Activity?, intent: Intent, request: Int) {
    if (activity != null) {
      // The null options bundle means no custom transition is applied.
      ActivityCompat.startActivityForResult(activity, intent, request, null)
    }
  }

  /**
   * Starts an activity with the specified intent.
   *
   * @param context The context to use for starting the activity.
   * @param intent The intent to use to start the activity.
   */
  fun startActivityCompat(context: Context?, intent: Intent) {
    if (context != null) {
      ContextCompat.startActivity(context, intent, null)
    }
  }

  /**
   * Starts an activity with the specified intent and request code.
   *
   * @param context The context to use for starting the activity.
   * @param intent The intent to use to start the activity.
   * @param request The request code to use for the activity.
   */
  fun startActivityOrResult(context: Context?, intent: Intent, request: Int) {
    // Only an Activity can receive a result. Any other context, including null, falls back to a
    // plain start with the request code dropped, so no result is ever delivered.
    if (context is Activity) {
      startActivityForResultCompat(context, intent, request)
    } else {
      startActivityCompat(context, intent)
    }
  }

  /**
   * Starts an activity with the specified intent, shared element.
   *
   * @param context The context to use for starting the activity.
   * @param intent The intent to use to start the activity.
   */
  fun startActivityWithSharedElement(context: Context?, view: View, intent: Intent, transitionName: String) {
    // A scene transition needs an Activity. Other contexts start without the shared element. The
    // transitionName must match the view's transition name in the started activity.
    if (context is Activity) {
      val shareTransition = ActivityOptionsCompat
        .makeSceneTransitionAnimation(context, view, transitionName)
      // This is a plain start, so no result comes back even from an Activity.
      ContextCompat.startActivity(context, intent, shareTransition.toBundle())
    } else {
      startActivityCompat(context, intent)
    }
  }
}
