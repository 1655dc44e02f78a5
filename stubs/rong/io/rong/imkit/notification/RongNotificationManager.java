// Stand-in for RongCloud IMKit's RongNotificationManager: removes the notifications the kit posted.
package io.rong.imkit.notification;

import android.app.NotificationManager;
import android.content.Context;

public class RongNotificationManager {
    private static final RongNotificationManager instance = new RongNotificationManager();

    public static RongNotificationManager getInstance() {
        return instance;
    }

    public void clearAllNotification() {
        NotificationUtil util = NotificationUtil.getInstance();
        if (util.context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) util.context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int id : util.shownIds) {
            manager.cancel(id);
        }
        util.shownIds.clear();
    }
}
