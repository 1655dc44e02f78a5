/*
 * Gives a ViewPager2 a fixed list of fragments that are already built; each position indexes the
 * list directly, and the page count is the list size.
 */
package com.ixteren.wang.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Fragment list Adapter of viewPager2
 */
class FragmentListAdapter : FragmentStateAdapter {
    private val fragments: List<Fragment>

    constructor(fragmentActivity: FragmentActivity, fragments: List<Fragment>) : super(fragmentActivity) {
        this.fragments = fragments
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
