/*
 * Converts dp and sp to pixels and reads display sizes from a context's resource metrics. For an
 * activity, the height can come from the real display size instead.
 */
package com.ixteren.wang.common.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View

object DisplayUtils {
    private fun getDisplayHeight(context: Context, isContainStatusBar: Boolean): Int {
        // A copy, so that the real size read below does not overwrite the resources' shared metrics
        val displayMetrics = DisplayMetrics().apply { setTo(getDisplayMetrics(context)) }
        // An activity can report the real display size, including system bars
        if (isContainStatusBar && context is Activity) {
            context.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        }
        return displayMetrics.heightPixels
    }

    fun getScreenHeight(context: Context): Int {
        return getDisplayHeight(context, true)
    }

    /**
     * Example: with a width of 1080 px, density 3, minusDp 16 and two columns, the result is (1080
     * - 48) / 2 = 516 px. The result is truncated toward zero.
     */
    @JvmOverloads
    fun getColumnWidth(
        context: Context, minusDp: Float = 0F, widthColumnNumber: Int = 1
    ): Int {
        val metrics = getDisplayMetrics(context)
        return ((metrics.widthPixels - dipToPx(metrics, minusDp)) / widthColumnNumber).toInt()

    }

    private fun getDisplayMetrics(context: Context): DisplayMetrics {
        return context.resources.displayMetrics
    }

    private fun dipToPx(metrics: DisplayMetrics, dip: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, metrics)
    }

    /**
     * UNSPECIFIED used as a whole spec means size 0 with no limit, so the view reports its own
     * desired size in measuredWidth and measuredHeight.
     */
    fun measureView(v: View) {
        v.measure(
            View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
        )
    }

    fun dp2px(context: Context, dpValue: Float): Int {
        return dipToPx(context.resources.displayMetrics, dpValue).toInt()
    }

    /**
     * Uses scaledDensity, so the result follows the user's font-size setting as well as the screen
     * density.
     */
    fun sp2px(context: Context, spValue: Float): Int {
        return (spValue * context.resources.displayMetrics.scaledDensity).toInt()
    }

    fun divideToInt(value: Int, divided: Float): Int {
        return (value / divided).toInt()
    }

}
