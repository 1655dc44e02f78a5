package com.drametor.groove.utils;

import android.content.Context;

import com.ixteren.wang.common.utils.ToastUtils;

/** Short toast for a message; a null context or an empty message shows nothing. */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        ToastUtils.instance.showToast(context, msg);
    }
}
