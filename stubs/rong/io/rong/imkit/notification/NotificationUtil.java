// Stand-in for RongCloud IMKit's NotificationUtil: posts a system notification for the app.
package io.rong.imkit.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class NotificationUtil {
    private static final String CHANNEL_ID = "messages";
    private static final NotificationUtil instance = new NotificationUtil();

    final List<Integer> shownIds = new ArrayList<>();
    Context context;
    private int lastId = 1000;

    public static NotificationUtil getInstance() {
        return instance;
    }

    /** notificationId -1 picks a new id. */
    public void showNotification(Context context, String title, String content, PendingIntent intent, int notificationId) {
        this.context = context.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(intent)
                .setAutoCancel(true);
        int id = notificationId == -1 ? ++lastId : notificationId;
        manager.notify(id, builder.build());
        shownIds.add(id);
    }
}
