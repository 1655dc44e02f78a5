/*
 * Writes a Bitmap to a PNG file at the given path, deleting any existing file first and creating
 * the parent directory through FileUtil. It returns the file when compression succeeds, and null
 * when compression reports failure or any exception is thrown, including when the bitmap is null.
 */
package com.drametor.groove.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Bitmap 转 png文件
     *
     * @param bitmap stamp bitmap
     * @param path   outputPath
     * @return the saved file, or null on failure
     */
    public static File saveBitmapAsPng(Bitmap bitmap, String path) {
        // PNG is lossless, so compress ignores the quality value and 100 only fills the parameter.
        int quality = 100;
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream outputStream = null;
        try {
            FileUtil.checkDirection(file.getParent());
            outputStream = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream)) {
                outputStream.flush();
                outputStream.close();
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream on every path, including when compress returns
            // false or an exception is thrown before the return.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
