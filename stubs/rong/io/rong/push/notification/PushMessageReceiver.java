// Stand-in for RongCloud Push's PushMessageReceiver: the app's push callbacks. No push service
// runs in this process, so no push intent comes and the callbacks are not called.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** true when the app showed the notification itself. */
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    /** true when the app handled the tap itself. */
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
