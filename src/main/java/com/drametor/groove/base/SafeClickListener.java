/*
 * Click listener that forwards a click to onSafeClick only when more than 1000 ms have passed
 * since this instance's last forwarded click. For example, after a click accepted at 5000, clicks
 * at 5800 and 6000 are dropped and one at 6001 passes.
 */
package com.drametor.groove.base;

import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {
    private long lastClickTime = 0;
    private static final long MIN_CLICK_INTERVAL = 1000; // 最小点击间隔（毫秒）

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
            lastClickTime = currentTime;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
