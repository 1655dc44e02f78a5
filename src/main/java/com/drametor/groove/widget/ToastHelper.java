/*
 * Shows a custom-layout toast through one shared Toast instance and dismisses it with a delayed
 * Runnable on a static Handler. showToast drops any pending dismissal, reuses or creates the
 * toast, swaps in a freshly inflated view, schedules dismissRunnable after delayMills and shows
 * it. dismissRunnable and cancelToast both cancel the toast and clear the field, so the next call
 * builds a new one.
 */
package com.drametor.groove.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drametor.groove.R;
import com.drametor.groove.UiUtils;

public class ToastHelper {

    private static Handler handler = new Handler();
    private static Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            Toast current = ToastHelper.getToast();
            if (current != null) {
                current.cancel();
            }
            // Clearing the field makes the next showToast create a fresh Toast with its gravity
            // and duration set again.
            ToastHelper.setToast(null);
        }
    };

    /**
     * 取消Toast的显示
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private static Toast toast;

    /**
     * 显示Toast
     *
     * @param message 显示消息内容
     * @param delayMills 显示时长
     */
    @SuppressLint("ShowToast")
    public static void showToast(Context context, String message, long delayMills) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View customLayout = inflater.inflate(R.layout.custom_toast_style, null);
        TextView tvToast = customLayout.findViewById(R.id.tv_toast);
        if (tvToast != null) {
            if (!TextUtils.isEmpty(message)) {
                tvToast.setText(message);
            }
        }

        // Removing the pending dismissal first stops an earlier call's timer from ending this
        // toast early.
        handler.removeCallbacks(dismissRunnable);
        // An existing toast is reused, with the view inflated above for the new message.
        if (toast == null) {
            toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, UiUtils.dpToPx(100));
        }
        toast.setView(customLayout);

        handler.postDelayed(dismissRunnable, delayMills);
        toast.show();
    }


    //GET AND SET
    static Toast getToast(){
        return toast;
    }
    static void setToast(Toast mToast) {
        toast = mToast;
    }
}
