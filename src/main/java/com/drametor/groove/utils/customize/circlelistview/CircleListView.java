/*
 * Places every child on a circle at equal angles, clockwise, with the child at index position at
 * the top. Children are measured at their own size. Both setters only request a new layout.
 */
package com.drametor.groove.utils.customize.circlelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out on a circle, the child at the position its Adapter sets at the top.
 */
public class CircleListView extends ViewGroup {

    private int position;

    public CircleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPosition(int position) {
        this.position = position;
        requestLayout();
    }

    public void refreshList() {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // The radius is a quarter of the smaller side: a 400 x 300 view gives centre (200, 150)
        // and radius 75.
        int cx = (r - l) / 2, cy = (b - t) / 2, radius = Math.min(cx, cy) / 2;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Child i is (i - position) steps of 360/count degrees from the top. With 4 children
            // and position 1, child 1 sits at -90° (top) and child 2 at 0° (right).
            double angle = 2 * Math.PI * (i - position) / count - Math.PI / 2;
            int x = cx + (int) (radius * Math.cos(angle)) - child.getMeasuredWidth() / 2;
            int y = cy + (int) (radius * Math.sin(angle)) - child.getMeasuredHeight() / 2;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
