package com.drametor.groove.utils;

import java.util.Locale;

/** Formats a number of seconds as a duration. */
public class TimeUtil {

    /** 3725 gives "01:02:05". */
    public static String secondConvertHourMinSecond(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
