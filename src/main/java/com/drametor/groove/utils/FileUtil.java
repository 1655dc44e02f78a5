package com.drametor.groove.utils;

import java.io.File;

public class FileUtil {

    /** Creates the directory, with its parents, if it is missing. */
    public static void checkDirection(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
