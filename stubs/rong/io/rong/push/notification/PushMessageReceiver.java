// Stand-in for RongCloud Push's PushMessageReceiver: a broadcast receiver that turns the push
// intents below into the app's callbacks. No push service runs here: a broadcast of one of these
// actions to the app is what delivers a push. Extras: "pushType" (a PushType name, RONG if none),
// "objectName", "pushData"; for THIRD_PARTY_PUSH_STATE also "action" and "resultCode" (long).
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra("pushType");
        PushType type = name == null ? PushType.RONG : PushType.valueOf(name);
        PushNotificationMessage message = new PushNotificationMessage(intent.getStringExtra("objectName"), intent.getStringExtra("pushData"));
        if ("io.rong.push.intent.MESSAGE_ARRIVED".equals(intent.getAction())) {
            onNotificationMessageArrived(context, type, message);
        } else if ("io.rong.push.intent.MESSAGE_CLICKED".equals(intent.getAction())) {
            onNotificationMessageClicked(context, type, message);
        } else if ("io.rong.push.intent.THIRD_PARTY_PUSH_STATE".equals(intent.getAction())) {
            onThirdPartyPushState(type, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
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
