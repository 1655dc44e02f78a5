/*
 * Formats epoch timestamps as date and time strings with SimpleDateFormat, in the JVM's default
 * time zone and locale. Most methods take seconds and multiply by 1000 to build a Date.
 * getTimeStringMM_dd_HH_mm, stampToDate and stampToDates take milliseconds as given. Each call
 * builds its own formatter, so no formatter instance is shared between calls or threads.
 */
package com.drametor.groove.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StampToDate {

    public static final String getTimeString(long timestamp) {
        // 使用SimpleDateFormat进行格式化
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Seconds are scaled to milliseconds here: 1700000000 becomes 1700000000000 before
        // formatting.
        return sdf.format(new Date(timestamp * 1000));
    }

    public static final String getTimeStrings(long timestamp) {
        // 使用SimpleDateFormat进行格式化
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(timestamp * 1000));
    }

    public static final String getTimeStringHH_mm(long timestamp) {
        // 使用SimpleDateFormat进行格式化
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(timestamp * 1000));
    }

    public static final String getTimeStringMM_dd_HH_mm(long timestamp) {
        // 使用SimpleDateFormat进行格式化
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        // getTimeStringsSS prints the same pattern, but this method passes the value unscaled, so
        // callers must supply milliseconds.
        return sdf.format(new Date(timestamp));
    }

    public static final String getTimeStringsSS(long timestamp) {
        // 使用SimpleDateFormat进行格式化
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(new Date(timestamp * 1000));
    }

    public static final String getTimeStringDD(long timestamp) {
        // 使用SimpleDateFormat进行格式化
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        return sdf.format(new Date(timestamp * 1000));
    }
    public static final String getTimeStringMM(long timestamp) {
        // 使用SimpleDateFormat进行格式化
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        return sdf.format(new Date(timestamp * 1000));
    }

    /**
     * Takes milliseconds, unlike getTimeString, which scales seconds before using the same
     * pattern.
     */
    public static String stampToDate(long timestamps) {
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestamps));
    }

    public static String stampToDates(long timestamps) {
        String format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(timestamps));
    }
}
