/*
 * Draws a translucent full ring and, over it, a round-capped arc that starts at the top and sweeps
 * clockwise in proportion to the stored percentage. setPercentage() clamps the value and
 * invalidates the view. onDraw then recomputes the square bounds from the current size on every
 * pass.
 */
package com.drametor.groove.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress ring: a faint full ring with an arc over it, clockwise from the top, covering
 * the given percentage (0..100).
 */
public class CirclePercentView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percentage;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3 dp converted to pixels. Both paints share it, so the arc lies exactly
        // over the ring.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#33FFFFFF"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#2ECDEF"));
    }

    public void setPercentage(float percentage) {
        this.percentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring sits inside the view, half a stroke in from the smaller side.
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        // For a 200 x 100 view with a 6 px stroke: size is 100, and the rectangle runs from (53,
        // 3) to (147, 97).
        rect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(rect, ringPaint);
        // The sweep is 360 * percentage / 100 degrees from -90, which is 12 o'clock. A value of 25
        // gives 90°, ending at 3 o'clock.
        canvas.drawArc(rect, -90, 360 * percentage / 100, false, arcPaint);
    }
}
