/*
 * Pages a RecyclerView by snapping it to single items, tracking the snapped item's adapter
 * position and reporting it to an optional listener. attachToRecyclerView has to run first, since
 * the stored RecyclerView feeds the snap scroller's context, the lookup in findSnapView and page
 * navigation. Each findSnapView call refreshes currentPosition, which the first/last checks and
 * move methods read before calling scrollToPage.
 */
package com.drametor.groove.widget;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.drametor.groove.utils.MySnapHelper;

public class PageSnapHelper extends MySnapHelper {

    //Member Variables
    private RecyclerView recyclerView;
    /**
     * Adapter position of the last snap view; 0 before any lookup or without a RecyclerView, -1
     * when the view has no adapter position.
     */
    private int currentPosition;
    private OnPageSelectedListener listener;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
            throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Kept for the scroller's context, getRecyclerView, the position lookup and scrolling;
        // passing null clears it.
        this.recyclerView = recyclerView;
    }


    @Override
    protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {

            // At 480 dpi the speed is 100 / 480 ≈ 0.21 ms per pixel, so a 1000 px scroll takes
            // about 209 ms.
            final static float MILLISECONDS_PER_INCH = 100f;
            private static final int MAX_SCROLL_TIME_MS = 250;

            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                int[] snapDistances = calculateDistanceToFinalSnap(getRecyclerView().getLayoutManager(),targetView);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                // A view already aligned gives dx = dy = 0 and time 0, so the action is left
                // unchanged.
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }


            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Capping at 250 ms bounds the snap; at 480 dpi, 2000 px would need 417 ms, which
                // becomes 250.
                return Math.min(MAX_SCROLL_TIME_MS, super.calculateTimeForScrolling(dx));
            }

        };
    }


    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View snapView = super.findSnapView(layoutManager);
        if (recyclerView == null) {
            currentPosition = 0;
        } else {
            currentPosition = recyclerView.getChildAdapterPosition(snapView);
        }

        // -1 means no adapter position, so the listener only hears valid pages.
        if (listener != null && currentPosition != -1) {
            listener.onPageSelected(currentPosition);
        }

        return snapView;
    }


    public boolean isAtLastPosition() {
        int current = getCurrentPosition();
        if (current == -1) {
            return false;
        } else {
            return current == (recyclerView.getAdapter().getItemCount() - 1);
        }
    }

    public boolean isAtFirstPosition() {
        int current = getCurrentPosition();
        if (current == -1) {
            return false;
        } else {
            return current == 0;
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }


    public void setOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        listener = onPageSelectedListener;
    }


    public void scrollToPage(int pagePosition) {
        if (recyclerView != null && pagePosition > -1) {
            recyclerView.smoothScrollToPosition(pagePosition);
        }
    }


    public void moveToNextPage() {

        if (!isAtLastPosition()) {
            scrollToPage(getCurrentPosition() + 1);
        }
    }


    public void moveToPreviousPage() {

        // From -1 the first-position check is false, and scrollToPage(-2) is ignored by its
        // negative guard.
        if (!isAtFirstPosition()) {
            scrollToPage(getCurrentPosition() - 1);
        }
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    //GET AND SET
    RecyclerView getRecyclerView(){
        return recyclerView;
    }
}
