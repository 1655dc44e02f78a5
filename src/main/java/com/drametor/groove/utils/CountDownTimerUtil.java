/*
 * Runs a countdown on a TextView, disabling clicks and showing the remaining whole seconds on each
 * tick. When the timer ends it sets the fixed label back and re-enables clicks.
 */
package com.drametor.groove.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtil extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval); //第一个参数表示总时间，第二个参数表示间隔时间。
        this.mTextView = textView;
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //防止计时过程中重复点击
        mTextView.setClickable(false);
        // Integer division drops the fraction, so 59500 ms shows 59s and 999 ms would show 0s.
        mTextView.setText("重新获取验证码" + millisUntilFinished / 1000 + "s");
        mTextView.setTextColor(Color.parseColor("#000000"));

    }
}
