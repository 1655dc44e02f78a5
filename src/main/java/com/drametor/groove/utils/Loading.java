package com.drametor.groove.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.ui.binding.LoadingBinding;

/**
 * Modal progress dialog shown while a request runs. A tap outside does not close it; the caller
 * dismisses it when the reply (or event 26) arrives.
 */
public class Loading extends Dialog {

    public Loading(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadingBinding binding = LoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
    }
}
