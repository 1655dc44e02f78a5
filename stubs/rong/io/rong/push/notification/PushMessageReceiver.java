// Stand-in for RongCloud Push's PushMessageReceiver: a broadcast receiver that turns the push
// intents below into callbacks. Extras: "pushType" (PushType name), "objectName", "pushData",
// "pushContent", "targetId"; for THIRD_PARTY_PUSH_STATE also "action" and "resultCode" (long).
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushType type = PushType.getType(intent.getStringExtra("pushType"));
        PushNotificationMessage message = new PushNotificationMessage(intent.getStringExtra("objectName"),
                intent.getStringExtra("pushData"), intent.getStringExtra("pushContent"), intent.getStringExtra("targetId"));
        if (MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, type, message);
        } else if (MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, type, message);
        } else if (THIRD_PARTY_PUSH_STATE.equals(intent.getAction())) {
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
