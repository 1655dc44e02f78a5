package com.drametor.groove.utils.customize;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Tab strip over a ViewPager: setViewPager(ViewPager) makes one tab per page title of the
 * pager's adapter and keeps the selection in step with the pager. Made from layouts only: the
 * library's tab layout reads the attribute set even when it is null.
 */
public class CustomerTabLayout extends SlidingTabLayout {

    public CustomerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
