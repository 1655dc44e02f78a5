/*
 * Base FrameLayout for custom views that implement FloatingView, where showing means VISIBLE and
 * hiding means GONE. Subclasses must implement applyAttributes, and may override the lifecycle
 * hooks, which do nothing by default.
 */
package com.ixteren.wang.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class BaseCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FloatingView {

    /**
     * Runs during the superclass constructor, so subclass overrides execute before the subclass's
     * own property initializers.
     */
    init {
        applyAttributes(attrs)
        refresh()
    }

    open fun onStart() {}

    open fun onStop() {}

    open fun onRelease() {}

    override fun isActive(): Boolean = false

    override fun isShowing(): Boolean {
        return visibility == VISIBLE
    }

    override fun hide() {
        setVisibility(View.GONE)
    }

    override fun show() {
        setVisibility(View.VISIBLE)
    }

    abstract override fun applyAttributes(attrs: AttributeSet?)

    override fun refresh() {}

}
