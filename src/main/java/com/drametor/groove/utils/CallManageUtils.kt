/*
 * Holds one pending call in shared state and re-opens the call screen for it while the app is in
 * front. setData stores it, detectCall launches CallUpActivity and re-runs itself every 3000 ms,
 * and clearCallData ends that loop; isAppOnForeground gates each round.
 */
package com.drametor.groove.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.util.Log

import app.layout.IntentLauncher

import com.ixteren.wang.common.helper.ThreadHelper
import com.drametor.groove.activity.match.CallUpActivity
import com.drametor.groove.base.BaseApplication
import com.drametor.groove.bean.CallContentBean

object CallManageUtils {
    var call: CallContentBean? = null
    fun setData(call: CallContentBean?) {
        this.call = call
    }

    fun clearCallData() {
        call = null
    }

    fun detectCall(context: Context?) {
        if (call != null && context != null && isAppOnForeground(context)) {
            // Passes the call as extra "data" with "type" 2.
            IntentLauncher.startActivities(context, *arrayOf<Intent>(Intent(context, CallUpActivity::class.java).putExtra("data", call).putExtra("type", 2)))
            // Repeats after 3 seconds with the same context; once the call is cleared or the app
            // leaves the foreground, a round launches nothing and schedules no more.
            ThreadHelper.getInstance().getExecutor().executeDelayed({
                detectCall(context)
            }, 3000L)
        }
    }

    fun isAppOnForeground(context: Context): Boolean {
        /**
         * 获取Activity管理服务
         */
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        var isOnForeground = false

        val processes =
            activityManager.runningAppProcesses
        for (processInfo in processes) {
            if (processInfo.processName == BaseApplication.packageName) {
                // Only the first process named like the package decides: FOREGROUND or VISIBLE
                // importance returns true, and any other importance breaks out with false.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    Log.e("运行","前台显示")
                    isOnForeground = true
                    break
                }else{
                    Log.e("运行","后台显示")
                    break
                }
            }
        }

        /**
         * 获得当前运行的task
         */
        val tasks =
            activityManager.getRunningTasks(1)
        if (tasks.size > 0) {
            val topActivity =
                tasks[0].topActivity
            val packageName = topActivity!!.packageName
        }

        return isOnForeground
    }
}
