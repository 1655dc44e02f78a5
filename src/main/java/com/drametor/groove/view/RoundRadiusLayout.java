/*
 * Clips itself and its children to a rounded rectangle the size of the view. It does this with an
 * outline that uses the current radius, plus clip-to-outline. The radius starts at 0, so corners
 * stay square until setRadius().
 */
package com.drametor.groove.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * FrameLayout that clips its children (the local video view) to rounded corners.
 */
public class RoundRadiusLayout extends FrameLayout {
    private int radius;

    public RoundRadiusLayout(Context context) {
        this(context, null);
    }

    public RoundRadiusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /**
     * @param radius corner radius in pixels
     */
    public void setRadius(int radius) {
        this.radius = radius;
        // Makes the outline provider run again, so the new radius takes effect on the next draw.
        invalidateOutline();
    }
}
