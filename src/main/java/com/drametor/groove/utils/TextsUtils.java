/*
 * Reports whether the input contains at least one whitespace character anywhere, using a regex
 * find; empty input yields false.
 */
package com.drametor.groove.utils;

import java.util.regex.Pattern;

public class TextsUtils {
    public static boolean containSpace(CharSequence inputString) {
        String regex = "\\s+";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(inputString).find();
    }
}
