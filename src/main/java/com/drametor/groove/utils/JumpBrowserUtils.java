/*
 * Starts an ACTION_VIEW activity for the parsed URL from the given context. When no app can handle
 * it, startActivity throws ActivityNotFoundException.
 */
package com.drametor.groove.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a web address in the browser. */
public class JumpBrowserUtils {

    public static void jumpUrl(String url, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
