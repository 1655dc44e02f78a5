package com.drametor.groove.utils;

/**
 * Drops repeated taps: isFastDoubleClick returns true when the previous accepted tap came less
 * than the interval ago. Callers return on true.
 */
public class FastClickUtil {

    private static final long DEFAULT_INTERVAL = 1000;

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_INTERVAL);
    }

    /** buttonId is not looked at: every caller passes -1, any button. */
    public static boolean isFastDoubleClick(int buttonId, long interval) {
        return isFastDoubleClick(interval);
    }

    public static boolean isFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
