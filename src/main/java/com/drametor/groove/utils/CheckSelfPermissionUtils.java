/*
 * Checks one runtime permission and, when it is not granted, asks for the fixed pair of
 * record-audio and camera permissions in a single request. The answer to that request arrives
 * later in the activity's permission-result callback under reqCode.
 */
package com.drametor.groove.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CheckSelfPermissionUtils {

    private static final String[] REQUESTED_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    /**
     * 检查是否有应用运行时权限，如果没有则申请相应权限
     *
     * @param context        上下文
     * @param activity       Activity
     * @param checkPermision 要检查的权限
     * @param reqCode        申请权限的requestCode
     * @return true：已经获取权限
     */
    public static boolean checkSelfPermission(Context context, Activity activity, String checkPermision, int reqCode) {
        // Returns false right after requesting, so callers must wait for the callback instead of
        // proceeding. A missing checkPermision always triggers a request for both listed
        // permissions, whichever permission was checked.
        if (ContextCompat.checkSelfPermission(context, checkPermision) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, REQUESTED_PERMISSIONS, reqCode);
            return false;
        }
        return true;
    }
}
