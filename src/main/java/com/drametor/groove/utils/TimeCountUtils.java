/*
 * Turns a timestamp into a Chinese relative-time label, such as minutes, hours or days ago.
 * getTimeAgo converts the input to milliseconds, compares it with the current clock and picks a
 * bucket. Past two days it falls back to the two formatters here, which read milliseconds in the
 * default time zone.
 */
package com.drametor.groove.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeCountUtils {
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    public static String getTimeAgo(long timestamp) {

        // Values below 10^12 are taken as seconds and scaled; larger values are used as
        // milliseconds.
        if (timestamp < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            timestamp *= SECOND_MILLIS;
        }

        long now = System.currentTimeMillis();
        // Times in the future and non-positive times both get the unknown-time label.
        if (timestamp > now || timestamp <= 0) {
            return "未知时间";
        } else {
            final long diff = now - timestamp;
            if (diff < MINUTE_MILLIS) { //一分钟内
                return "刚刚";
            } else if (diff < 2 * MINUTE_MILLIS) {  //1分钟到2分钟
                return "1分钟前";
            } else if (diff < 50 * MINUTE_MILLIS) { //2分钟到50分钟
                // Integer division truncates, so a gap of 2 minutes 59 seconds gives 2分钟前.
                return diff / MINUTE_MILLIS + "分钟前";
            } else if (diff < 90 * MINUTE_MILLIS) { //50分钟到90分钟
                return "1小时前";
            } else if (diff < DAY_MILLIS) {   //1-2小时到24小时内
                // This also truncates, so a 100-minute gap yields 1小时前 and a 3.5-hour gap yields
                // 3小时前.
                return diff / HOUR_MILLIS + "小时前";
            } else if (diff < 2 * DAY_MILLIS) {   //24小时到48小时
                return "昨天 " + getTimeStringHH_mm(timestamp);
            } else if (diff < 7 * DAY_MILLIS) {   //2-7天
                return diff / DAY_MILLIS + "天前";
            } else {    //7天以后
                return getTimeString(timestamp);
            }
        }

    }

    public static final String getTimeStringHH_mm(long timestamp) {
        // 使用SimpleDateFormat进行格式化
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(timestamp));
    }
    public static final String getTimeString(long timestamp) {
        // 使用SimpleDateFormat进行格式化
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(timestamp));
    }
}
