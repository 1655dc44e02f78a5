package com.ixteren.wang.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Perfect base fragment
 */
abstract class BaseFragment2 : Fragment() {
    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View?
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createContentView(inflater, container)
    }

    /**
     * initView always runs before loadData, and both run after onCreateView has returned the
     * content view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        loadData()
    }

    /**
     * Init page view.
     * You should implements this to init page view
     */
    protected abstract fun initView()

    /**
     * Load page data.
     * You should implements this to load page data
     */
    protected open fun loadData() {}

    companion object {
        //extras
        const val DATA_PAGE_KEY = "data_page"
    }
}
