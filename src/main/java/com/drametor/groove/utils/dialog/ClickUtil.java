/*
 * Throttles clicks across the process with one static timestamp; a call within 500 ms of the last
 * accepted one returns false without moving that timestamp.
 */
package com.drametor.groove.utils.dialog;

public class ClickUtil {
    /**
     * 上次有效点击的时间
     */
    private static long sLastClickTime;

    /**
     * 距上次有效点击不足500毫秒时返回false
     */
    public static boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < 500) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }
}
