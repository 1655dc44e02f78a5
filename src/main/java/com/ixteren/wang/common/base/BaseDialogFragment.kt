/*
 * Base dialog fragment whose subclasses supply the content view. Once the activity is created it
 * runs setupWindow, initView, loadData and setListeners in that order, so views exist before data
 * loads and listeners attach last.
 */
package com.ixteren.wang.common.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {
    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createContentView(inflater, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupWindow()
        initView()
        loadData()
        setListeners()
    }

    protected open fun setupWindow() {
        // With no dialog or no window, the background is left unchanged.
        val window = if (dialog != null) dialog!!.window else null
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    protected open fun initView() {}
    protected open fun loadData() {}
    protected open fun setListeners() {}
}
