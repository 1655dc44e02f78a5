package com.drametor.groove.utils;

import android.os.SystemClock;

/**
 * Drops repeated taps: isFastDoubleClick returns true when the previous accepted tap on the same
 * button came less than the interval ago. Callers return on true.
 */
public class FastClickUtil {

    private static final long DEFAULT_INTERVAL = 1000;

    private static long lastClickTime;
    private static int lastButtonId = -1;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick(long interval) {
        return isFastDoubleClick(-1, interval);
    }

    /** buttonId -1 means any button. A tap on another button is never a double tap. */
    public static boolean isFastDoubleClick(int buttonId, long interval) {
        long now = SystemClock.elapsedRealtime();
        if (buttonId == lastButtonId && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        lastButtonId = buttonId;
        return false;
    }
}
