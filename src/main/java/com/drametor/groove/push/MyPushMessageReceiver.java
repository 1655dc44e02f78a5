/*
 * Handles the push SDK's callbacks for when a notification arrives, when one is clicked, and when
 * third-party push reports its state. On arrival, isAppInForeground checks whether the app process
 * is in the foreground or visible. If it is not, and the message's object name is "app:call_up",
 * the push data JSON is read into a PushBean and its type either starts the ringtone or stops it
 * and clears notifications. Every other message goes to the superclass. A click on any
 * notification opens MainActivity and clears all notifications.
 */
package com.drametor.groove.push;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.ixteren.wang.common.helper.CallSoundHelper;
import com.drametor.groove.R;
import com.drametor.groove.activity.MainActivity;
import com.drametor.groove.base.BaseApplication;

import io.rong.imkit.notification.RongNotificationManager;
import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import java.util.List;

public class MyPushMessageReceiver extends PushMessageReceiver {
    /**
     * 判断app进程是否在前台显示
     */
    public boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        boolean isAppProcess = false;
        // Only the entry whose process name equals BaseApplication.packageName sets the result,
        // and the loop stops at the first match. If no process matches, the method returns false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(BaseApplication.packageName)) {
                // IMPORTANCE_VISIBLE counts as foreground too, so an app whose activity shows
                // behind a dialog is treated as being in front.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                        appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    isAppProcess = true;
                    Log.e("运行", "前台显示");
                    break;
                } else {
                    Log.e("运行", "后台显示");
                    isAppProcess = false;
                    break;
                }
            }
        }
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (activityManager.getRunningTasks(1).size() > 0) {
            ComponentName top = tasks.get(0).topActivity;
            String src = top.getPackageName();
        }

        return isAppProcess;
    }

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.e("11111", "onNotificationMessageArrived: " + pushNotificationMessage.getPushData());
        // Both conditions must hold for custom handling. If the app is in front, or the object
        // name differs, the message falls through to super and the SDK handles it as usual.
        if (!isAppInForeground(context) && pushNotificationMessage.getObjectName().equals("app:call_up")) {
            // Gson returns null for null or empty input, which the check below skips. Malformed
            // JSON throws from this call instead.
            PushBean pushBean = new Gson().fromJson(pushNotificationMessage.getPushData(), PushBean.class);
            if (pushBean != null) {
                switch (pushBean.type) {
                    case 1000:
                        //来电
                        if (context != null) {
                            // The ring is only played when a context exists, and it uses the
                            // call_ring raw resource.
                            CallSoundHelper.Companion.getInstance().playRing(context, R.raw.call_ring);
                        }
                        break;
                    case 1001:
                    case 1002:
                        //取消
                        //挂断
                        CallSoundHelper.Companion.getInstance().stopRing();
                        // The ring is stopped before notifications are cleared, so a cancelled or
                        // ended call leaves neither sound nor a shown notification.
                        RongNotificationManager.getInstance().clearAllNotification();
                        break;
                    default:
                        break;

                }
            }
            // Returns true for any call_up message in the background, even one whose bean is null
            // or whose type is unknown. This tells the SDK the receiver has handled the message.
            return true;
        }
        return super.onNotificationMessageArrived(context, pushType, pushNotificationMessage);
    }

    //onNotificationMessageClicked 为消息点击时的回调：打开主界面并清除所有通知。
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.e("11111", "onNotificationMessageClicked: " + pushNotificationMessage.toString());
        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver context is not an Activity. Without
        // it, startActivity would throw.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        RongNotificationManager.getInstance().clearAllNotification();
        return true;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        // The superclass runs first, so the SDK's own state handling is kept and this override
        // only adds a log line.
        super.onThirdPartyPushState(pushType, action, resultCode);
        Log.e("11111", "onThirdPartyPushState: " + pushType.getName());
    }
}
