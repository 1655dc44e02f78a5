/*
 * Builds a SpannableStringBuilder from TextSegment values, appended in list order. Each segment
 * becomes coloured text, coloured clickable text, or an inline drawable centred on its line. Image
 * segments go through buildImageSpan, which calls Html.fromHtml with loadDrawable as its image
 * getter and then lays a CenteredImageSpan over the placeholder character.
 */
package com.ixteren.wang.common.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat

object RichTextUtils {
    /**
     * The img source is the resource id written as decimal text, so a non-numeric source throws
     * NumberFormatException. Bounds are set to the intrinsic size because a drawable without
     * bounds draws nothing.
     */
    private fun loadDrawable(
        context: Context,
        source: String?
    ): Drawable? {
        if (!TextUtils.isEmpty(source)) {
            val resId = source!!.toInt()
            val drawable = ResourcesCompat.getDrawable(
                context.resources,
                resId,
                null
            )
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            return drawable!!
        }
        return null
    }

    class CenteredImageSpan : ImageSpan {
        constructor(drawable: Drawable) : super(drawable)
        constructor(context: Context, resourceId: Int) : super(context, resourceId)

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val b = drawable
            val fontMetricsInt = paint.fontMetricsInt
            // Centre the drawable vertically on the text of the line
            val transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 -
                    b.bounds.bottom / 2
            canvas.save()
            canvas.translate(x, transY.toFloat())
            b.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * A segment with imageResId above 0 is drawn as an image, and its text fields are ignored.
     * Otherwise color must be a string that Color.parseColor accepts, such as #RRGGBB, or building
     * throws IllegalArgumentException.
     */
    class TextSegment {
        var text: String? = null
        var color: String? = null
        var listener: View.OnClickListener? = null
        var underline = false
        var imageResId = 0

        constructor(imageResId: Int) {
            this.imageResId = imageResId
        }

        @JvmOverloads
        constructor(
            text: String?,
            color: String?,
            listener: View.OnClickListener? = null,
            underline: Boolean = false
        ) {
            this.text = text
            this.color = color
            this.listener = listener
            this.underline = underline
        }
    }

    fun buildText(context: Context, textStrings: List<TextSegment>): SpannableStringBuilder {

        val ssb = SpannableStringBuilder()

        for (segment in textStrings) {
            if (segment.imageResId > 0) {
                ssb.append(buildImageSpan(context, segment.imageResId))
            } else {
                val str = SpannableString(segment.text)
                if (segment.listener != null) {
                    // Clicks only reach the listener when the TextView showing this text uses a
                    // movement method such as LinkMovementMethod. updateDrawState replaces the
                    // default link colour and underline with the segment's own.
                    str.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            segment.listener?.onClick(widget)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = Color.parseColor(segment.color)
                            ds.isUnderlineText = segment.underline
                        }
                    }, 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    str.setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(
                                segment.color
                            )
                        ),
                        0,
                        str.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                ssb.append(str)
            }
        }
        return ssb
    }

    private fun buildImageSpan(context: Context, imageResourceId: Int): SpannableString {
        // fromHtml turns the tag into one placeholder character that carries the image. The
        // trailing space keeps the image apart from the next segment.
        val html = "<img src='$imageResourceId'/> "
        val spanned =
            Html.fromHtml(html, { source -> loadDrawable(context, source) }, null)
        val ss = SpannableString(spanned)
        // The centred span covers only index 0, the placeholder, and not the trailing space.
        ss.setSpan(
            CenteredImageSpan(context, imageResourceId),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return ss
    }
}
