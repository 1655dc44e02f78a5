package com.drametor.groove.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * A simple {@link LinearLayoutManager} that allows to change scrolling speed by modifying
     * returned scroll by a factor scaled with the screen density.
     */
    private Context context;
    /**
     * Milliseconds per density-independent pixel, divided by density in the scroller, so higher
     * means slower. Until a setter runs it is not density-scaled, so on a 2.0-density screen it
     * gives 0.015 ms per pixel.
     */
    private float scrollSpeed = 0.03f;

    /**
     * Default constructor refers to a {@link LinearLayoutManager} constructor
     */
    public ScrollSpeedLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }


    public void setDefaultScrollSpeed() {
        if (context != null) {
            // Density cancels in the scroller, giving 0.03 ms per pixel on any screen.
            scrollSpeed = 0.03f * context.getResources().getDisplayMetrics().density;
        }
    }

    public void setFastScrollSpeed(){
        if (context != null) {
            // Gives 0.003 ms per pixel, a tenth of the default's time per pixel.
            scrollSpeed = 0.003f * context.getResources().getDisplayMetrics().density;
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return getScrollSpeed() / displayMetrics.density;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private float getScrollSpeed() {
        return scrollSpeed;
    }
}
