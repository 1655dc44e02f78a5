/*
 * Shows a fixed list of views as ViewPager pages. Each view is added to the container when its
 * page is created and removed when the page is destroyed. The page key is the view itself, which
 * is why isViewFromObject compares by identity.
 */
package com.ixteren.wang.common.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * A very trivial view list to pager adapter
 */
class ViewListPagerAdapter<T : View>(views: List<T>) : PagerAdapter() {
    private val views: List<T> = views
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(views[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        container.addView(view)
        return view
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }
}
