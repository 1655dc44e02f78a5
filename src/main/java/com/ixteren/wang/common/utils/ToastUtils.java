/*
 * Single shared instance, reached through the static field, that shows short toasts from a string
 * or string resource; a null context or an empty message shows nothing, and the string form can
 * center the toast.
 */
package com.ixteren.wang.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述： Toast工具
 */
public final class ToastUtils {

    //private constructor
    private ToastUtils() {}

    @NotNull
    public static final ToastUtils instance = new ToastUtils();

    public final void showToastRes(@Nullable Context context, int resId) {
        if (context == null) return;
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.setText(resId);
        toast.show();
    }

    @JvmOverloads
    public final void showToast(@Nullable Context context, @Nullable String msg) {
        // Keeps the standard toast position.
        showToast(context, msg, false);
    }

    @JvmOverloads
    public final void showToast(@Nullable Context context, @Nullable String msg, boolean center) {
        if (context == null) return;
        // Both null and "" count as empty and are skipped.
        if (TextUtils.isEmpty(msg)) return;
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setText(msg);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
