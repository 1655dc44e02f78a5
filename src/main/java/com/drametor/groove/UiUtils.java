/*
 * Static helpers shared across the app that keep an application context, a main-thread Handler,
 * the main Thread and the main thread's id, each filled in through its setter; getAppContext,
 * getMainHandler and getMainThread throw IllegalStateException until that happens. isMainThread
 * compares Process.myTid() with the stored id, and runOnUiThread and the toast methods use it to
 * either run work inline or post it through the main handler. The resource getters and the dp, sp
 * and px conversions all read from the stored context's Resources, while the package, process,
 * MediaStore and install-intent helpers work on a passed Context or on the stored one.
 */
package com.drametor.groove;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.FileProvider;

import com.drametor.groove.widget.ToastHelper;

import java.io.File;
import java.util.List;

public class UiUtils {
    /**
     * Set only by setAppContext; every resource, conversion, toast and inflation helper reaches it
     * through getAppContext, so setAppContext must run before any of them.
     */
    private static Context appContext;

    /**
     * Compared with Process.myTid() by isMainThread; until setMainThreadId runs it stays 0, so no
     * thread counts as main and work goes through post.
     */
    private static int mainThreadId;

    private static Handler mainHandler;

    private static Thread mainThread;

    /**
     * Runs r at once on the main thread; from any other thread it is queued on the main handler
     * and runs later, and the call throws if no handler was set.
     */
    public static void runOnUiThread(Runnable r) {
        if (isMainThread()) {
            r.run();
        } else {
            UiUtils.post(r);
        }
    }

    public static void showToast(final String message) {
        if (isMainThread()) {
            // The fixed duration 3000 is passed unchanged down to ToastHelper.
            showToastWithDuration(message, 3000);
        } else {
            // Off the main thread the whole call is reposted, so showToastWithDuration runs again
            // on the main thread and takes its inline branch.
            post(new Runnable() {
                @Override
                public void run() {
                    showToastWithDuration(message, 3000);
                }
            });
        }
    }

    public static void showToastByIdWithDuration(final int resId, final long duration) {
        if (isMainThread()) {
            showFloatingToast(getString(resId), duration);
        } else {
            UiUtils.post(new Runnable() {
                @Override
                public void run() {
                    // The posted path goes through showFloatingToastDirect, which only calls
                    // showFloatingToast, so both branches end at the same ToastHelper call; here
                    // the string is looked up when the runnable runs.
                    showFloatingToastDirect(getString(resId), duration);
                }
            });
        }
    }

    public static void showToastWithDuration(final String message, final long duration) {
        if (isMainThread()) {
            showFloatingToast(message, duration);
        } else {
            UiUtils.post(new Runnable() {
                @Override
                public void run() {
                    showFloatingToastDirect(message, duration);
                }
            });
        }
    }

    public static Boolean isViewVisible(Context context, View view) {
        //获得屏幕的宽高
        int screenWidth = getScreenSize(context).x;
        int screenHeight = getScreenSize(context).y;
        //创建父控件的矩形
        Rect pRect = new Rect(0, 0, screenWidth, screenHeight);
        //创建itemView坐标数组
        int[] location = new int[2];
        //获取到location[0]和location[1]
        view.getLocationInWindow(location);
        // The screen rect is only a starting value: getLocalVisibleRect overwrites pRect with the
        // view's visible part in its own coordinates and returns true when any part of the view is
        // visible, which becomes the boxed result.
        return view.getLocalVisibleRect(pRect);
    }

    public static Context getAppContext() {
        // Precondition: setAppContext must have been called, otherwise this throws instead of
        // returning null.
        if (appContext == null) {
            throw new IllegalStateException("没有在UIUtils中设置Context!");
        }
        return appContext;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context. From Android N a
     * file URI that leaves the app throws, so the file, which must lie in the app's external files
     * folder, goes out as a content URI of the FileProvider, with read access granted.
     */
    public static Intent createInstallIntent(File file) {
        // The authority is the package name plus ".provider", so a FileProvider with that
        // authority has to exist; getUriForFile throws IllegalArgumentException for a file outside
        // its configured paths.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(getAppContext(), getAppContext().getPackageName() + ".provider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The APK MIME type routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            throw new IllegalStateException("没有在UIUtils中mMainThreadHandler!");
        }
        return mainHandler;
    }

    public static Thread getMainThread() {
        if (mainThread == null) {
            throw new IllegalStateException("没有在UIUtils中mMainThread!");
        }
        return mainThread;
    }

    public static String getPackageName(Context context) {
        // Stays empty when the lookup throws NameNotFoundException; otherwise the result equals
        // context.getPackageName(), since the lookup is for that same name.
        String packageName = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            packageName = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * Inserts a new row into the external video collection and returns its content URI, or null if
     * the resolver rejects it; no file data is written here.
     */
    static Uri insertVideo(Context context, String displayName, String mimeType, String subPath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // MediaStore dates are in seconds, so milliseconds are divided by 1000, e.g. 12,345,678 ms
        // becomes 12,345.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists only from Android Q; subPath is appended with no separator, so
            // it needs a leading slash, e.g. "/Clips" gives "Movies/Clips".
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + subPath);
        }

        ContentResolver resolver = context.getContentResolver();
        return resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 获取屏幕尺寸
     */
    public static Point getScreenSize(Context context) {
        // Size comes from the display metrics of the given context's Resources, in pixels.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return new Point(width, height);
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first running task is checked, and get(0) throws IndexOutOfBoundsException if
        // the list comes back empty.
        ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
        String topActivityPackageName = info.topActivity.getPackageName();
        if (topActivityPackageName.equals(context.getPackageName())) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPackageInstalled(Context context, String packName) {
        boolean isInstalled = false;
        PackageManager pm = context.getPackageManager();
        PackageInfo info;
        // Linear scan over every installed package; a null packName never matches and gives false.
        List<PackageInfo> infoList = pm.getInstalledPackages(0);
        for (int i = 0; i < infoList.size(); i++) {
            info = infoList.get(i);
            if (packName != null && packName.equals(info.packageName)) {
                isInstalled = true;
                break;
            }
        }

        return isInstalled;
    }

    public static boolean isProcessRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo amProcess : infos) {
            // Matches the process name exactly, so a separate process named like "pkg:remote" does
            // not count for "pkg".
            if (amProcess.processName != null && amProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean post(Runnable r) {
        // Returns Handler.post's result, false when the main looper is quitting; throws if no
        // handler was set.
        return getMainHandler().post(r);
    }

    public static boolean postDelayed(Runnable r, long delayMillis) {
        return getMainHandler().postDelayed(r, delayMillis);
    }

    public static int pxToDp(int pxValue) {
        final float scale = getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values, e.g. 45 px at
        // density 2 gives 22.5 + 0.5 = 23 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int pxToSp(float pxValue) {
        // Same rounding with scaledDensity, which includes the user's font scale, e.g. 42 px at
        // 3.0 gives 14.5, cast to 14 sp.
        final float fontScale = getAppContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static void removeCallbacks(Runnable r) {
        getMainHandler().removeCallbacks(r);
    }

    public static void setAppContext(Context context) {
        UiUtils.appContext = context;
    }

    public static void setMainHandler(Handler mMainHandler) {
        UiUtils.mainHandler = mMainHandler;
    }

    public static void setMainThread(Thread mainThread) {
        UiUtils.mainThread = mainThread;
    }

    /**
     * Stored as int but read back as long by getMainThreadId; isMainThread is true only on the
     * thread whose Process.myTid() equals this value.
     */
    public static void setMainThreadId(int mainThreadId) {
        UiUtils.mainThreadId = mainThreadId;
    }

    public static void showToastById(int resId) {
        // The string is resolved on the calling thread before showToast decides whether to post.
        showToast(getString(resId));
    }

    public static int spToPx(float spValue) {
        final float fontScale = getAppContext().getResources().getDisplayMetrics().scaledDensity;
        // e.g. 14 sp at scaledDensity 3.0 gives 42 + 0.5, truncated to 42 px.
        return (int) (spValue * fontScale + 0.5f);
    }

    private static void showFloatingToast(String message, long duration) {
        // Single point where the toast helpers reach ToastHelper, always with the application
        // context rather than a caller's context.
        ToastHelper.showToast(getAppContext(), message, duration);
    }

    static void showFloatingToastDirect(String message, long duration) {
        showFloatingToast(message, duration);
    }

    public static int dpToPx(int dp) {
        float density = getAppContext().getResources().getDisplayMetrics().density;
        // e.g. 3 dp at density 2.625 gives 7.875 + 0.5 = 8.375, cast to 8 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Returns the exact product with no rounding, so 10 dp at density 2 yields 20.0.
     */
    public static float dpToPxFloat(float dp) {
        float density = getAppContext().getResources().getDisplayMetrics().density;
        return dp * density;
    }

    public static boolean getBool(int id) {
        return getResources().getBoolean(id);
    }

    public static int getColor(int id) {
        // The one-argument getColor, getColorStateList and getDrawable use no theme, so theme
        // attribute references in those resources are not resolved.
        return getResources().getColor(id);
    }

    public static ColorStateList getColorStateList(int id) {
        return getResources().getColorStateList(id);
    }

    public static int getDimensionPixelSize(int id) { //转换dps
        // Returns pixels rounded by Resources, where a non-zero dimension is never rounded down to
        // 0.
        return getResources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }

    public static int getInteger(int id) {
        return getResources().getInteger(id);
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    public static View inflateLayout(int layoutId) {
        // Inflated with a null root, so layout_ attributes on the layout's root element are
        // ignored.
        return View.inflate(getAppContext(), layoutId, null);
    }

    public static boolean isMainThread() {
        // Compares thread ids, not Thread objects; the mainThread field is not consulted.
        return android.os.Process.myTid() == getMainThreadId();
    }
}
