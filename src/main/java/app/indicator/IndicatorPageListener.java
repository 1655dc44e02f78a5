/*
 * Keeps a row of ImageView dots in step with a ViewPager and passes every page event on to an
 * optional second listener. onPageSelected swaps the dot drawables, while the two scroll callbacks
 * only forward. setPageListener may be called at any time, and a null listener just stops the
 * forwarding.
 */
package app.indicator;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * ImageView指示器 + ViewPager
 */
public class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    private ViewPager.OnPageChangeListener pageListener;
    private ArrayList<ImageView> indicators;
    private int[] indicatorDrawables;

    /**
     * indicatorDrawables needs at least two entries: index 1 goes on the dot of the current page
     * and index 0 on every other dot.
     */
    public IndicatorPageListener(ArrayList<ImageView> indicators, int[] indicatorDrawables) {
        this.indicators = indicators;
        this.indicatorDrawables = indicatorDrawables;
    }

    @Override
    public void onPageSelected(int position) {
        // 依次更改每个点的资源
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(position).setImageResource(indicatorDrawables[1]);
            if (position != i) {
                indicators.get(i).setImageResource(indicatorDrawables[0]);
            }
        }
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    public void setPageListener(ViewPager.OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageListener != null) {
            pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }
}
