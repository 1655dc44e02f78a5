package com.ixteren.wang.common.widget

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.card.MaterialCardView

class HVSameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    // The width spec is used for both dimensions, so the height follows the width
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // heightMeasureSpec is discarded, so a height constraint from the parent never limits this
        // view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
