/*
 * WebView whose constructor receives a context passed through wrapContext, which changes it only
 * on API 22 and below and passes it through unchanged on later versions.
 */
package com.ixteren.wang.common.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * @Description webview
 */
class CWebView @JvmOverloads constructor(context: Context,
                                         attrs: AttributeSet? = null,
                                         defStyleAttr: Int = 0) : WebView(
    wrapContext(context),
    attrs,
    defStyleAttr
) {
    companion object {
        /**
         * Kept in the companion because it is evaluated in the superclass constructor arguments,
         * before any instance exists.
         */
        fun wrapContext(context: Context): Context {
            var wrapContext = context
            // On API 22 and below the WebView gets its own configuration context
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                wrapContext = context.createConfigurationContext(Configuration())
            }
            return wrapContext
        }
    }
}
