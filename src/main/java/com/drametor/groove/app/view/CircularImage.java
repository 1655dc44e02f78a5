/*
 * Supplies MaskedImage with its mask bitmap, an anti-aliased filled oval that spans the view's
 * whole width and height, so a square view gets a circle.
 */
package com.drametor.groove.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆型ImageView
 */
public class CircularImage extends MaskedImage {
    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public Bitmap createMask() {
        // The mask is sized from getWidth and getHeight, so it must be made after layout; a zero
        // size makes Bitmap.createBitmap throw.
        final Bitmap mask = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(mask);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // These hold the full width and height, used as the oval's right and bottom edges; a
        // 100x60 view gives an oval filling 0..100 by 0..60.
        final float centerX = getWidth();
        final float centerY = getHeight();

        android.graphics.RectF rectF = new RectF(0, 0, centerX, centerY);

        canvas.drawOval(rectF, paint);

        return mask;
    }
}
