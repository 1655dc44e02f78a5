/*
 * Base holder that pairs an item view with its data and list position. Subclasses override
 * bindData. The ViewGroup constructor inflates the layout with the parent's LayoutParams but does
 * not attach it.
 */
package com.ixteren.wang.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

abstract class BaseViewHolder<M>(var view: View) {
    var itemPosition: Int = 0
    var context: Context
    protected fun <T : View?> findViewById(@IdRes id: Int): T {
        return view.findViewById<View>(id) as T
    }

    open fun bindData(data: M) {}

    //设置位置到ViewHolder中
    open fun setPosition(position: Int) {
        this.itemPosition = position
    }

    /**
     * Throws if group is null, because its context is needed to inflate.
     */
    constructor(group: ViewGroup?, @LayoutRes layoutRes: Int) : this(LayoutInflater.from(group!!.context).inflate(layoutRes, group, false))

    init {
        context = view.context
    }
}
