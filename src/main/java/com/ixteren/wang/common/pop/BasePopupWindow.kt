/*
 * Builds a focusable popup that closes on outside touches, with content supplied by subclasses.
 * The constructor works in a fixed order: createContentView inflates the view, setupWindow sets
 * size, background and animation, and initViews wires up the view. showAtBottom later places the
 * popup at the bottom of the anchor's window.
 */
package com.ixteren.wang.common.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.ixteren.wang.common.R
import com.ixteren.wang.common.utils.DisplayUtils
import app.layout.ScreenUtils

/**
 * createContentView and initViews run inside this constructor, before a subclass's own property
 * initializers, so they must not rely on subclass fields.
 */
abstract class BasePopupWindow @JvmOverloads constructor(
    context: Context?,
    private val fullWidth: Boolean = false,
    private val animated: Boolean = true,
    private val animStyle: Int = R.style.PopupAnimation,
    private val popupWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
) : PopupWindow(context) {
    protected var context: Context? = null
        protected set
    private var contentView: View
    private var anchor: View? = null

    init {
        this.context = context
        contentView = createContentView(LayoutInflater.from(context))
        setupWindow()
        initViews(contentView)
    }

    private fun setupWindow() {
        setContentView(contentView)
        // When fullWidth is set, the popup is popupWidth wide, wraps its content and has a
        // transparent background. Otherwise it spans the display's width and height over a partly
        // transparent black background.
        if (fullWidth) {
            width = popupWidth
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } else {
            width = DisplayUtils.getColumnWidth(context!!)
            height = DisplayUtils.getScreenHeight(context!!)
            setBackgroundDrawable(ColorDrawable(0x66000000))
        }
        isFocusable = true
        if (animated) {
            animationStyle = animStyle
        }
        isOutsideTouchable = true
        isClippingEnabled = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            isAttachedInDecor = true
        }
        // Any tap on the content view that no child view handles dismisses the popup.
        contentView.setOnClickListener { dismiss() }
    }

    fun getInflatedView(): View {
        return contentView
    }

    fun assignContentView(view: View) {
        contentView = view
    }

    open fun showAtBottom(anchor: View) {
        this.anchor = anchor
        // With Gravity.BOTTOM, a positive y moves the popup up by that many pixels. Here context
        // must be non-null.
        showAtLocation(anchor, Gravity.BOTTOM, 0, ScreenUtils.getNavigationBarHeight(context!!))
    }

    protected abstract fun createContentView(inflater: LayoutInflater): View
    protected abstract fun initViews(contentView: View)
}
