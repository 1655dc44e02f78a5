/*
 * Lays out items inside a vertical LinearLayout, either one view per row or in horizontal rows of
 * itemsPerRow views, and tracks the single holder that was clicked last. Callers add items, set
 * options, then call refreshViews, which drops all child views and rebuilds them. Option setters
 * take effect only on the next refresh. Subclasses create holders in onCreateViewHolder, and
 * bindHolder gives each holder its click handler, position and data.
 */
package com.ixteren.wang.common.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ixteren.wang.common.utils.DisplayUtils
import kotlin.math.min

abstract class LinearLayoutAdapter<T : Any> @JvmOverloads protected constructor(private val container: LinearLayout, private var itemsPerRow: Int = 1) {
    private val context: Context = container.context
    private val items: MutableList<T> = ArrayList()
    private var wrapEachItem = false
    private var gravity = Gravity.START
    private var selectionListener: SelectionListener? = null
    var selectedHolder: BaseViewHolder<T>? = null
    private var dividerRes = 0
    private var itemWidthRatio = 0f
    /**
     * Column count passed to the width calculation for multi-item rows. It starts equal to
     * itemsPerRow and setItemsPerRow resets it, but setSpanCount changes it alone.
     */
    private var spanCount = itemsPerRow

    init {
        container.orientation = LinearLayout.VERTICAL
    }

    private fun fillContainer(container: LinearLayout) {
        container.removeAllViews()
        if (itemCount <= 0) {
            return
        }
        // With 2 items per row and 5 items, the rows get positions 0-1, 2-3 and 4, so the last row
        // holds one view.
        if (itemsPerRow > 1) {
            var position = 0
            while (position < itemCount) {
                val rowLayout = LinearLayout(context)
                rowLayout.orientation = LinearLayout.HORIZONTAL
                rowLayout.gravity = gravity
                // Dividers are added only when a resource id above zero is set, and are shown
                // before the first view and between views.
                if (dividerRes > 0) {
                    rowLayout.dividerDrawable = ContextCompat.getDrawable(context, dividerRes)
                    rowLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_BEGINNING
                }
                for (dataPosition in position until min(itemsPerRow + position, itemCount)) {
                    // Holders are inflated against the outer container, though each view is added
                    // to rowLayout.
                    val holder = onCreateViewHolder(this@LinearLayoutAdapter.container)
                    bindHolder(holder, dataPosition)
                    val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // The WRAP_CONTENT width set above is replaced by the value
                    // DisplayUtils.getColumnWidth returns for the ratio and spanCount.
                    lp.width = DisplayUtils.getColumnWidth(context, itemWidthRatio, spanCount)
                    rowLayout.addView(holder.view, lp)
                }
                container.addView(rowLayout)
                position += itemsPerRow
            }
        } else {
            for (dataPosition in 0 until itemCount) {
                val holder = onCreateViewHolder(this@LinearLayoutAdapter.container)
                bindHolder(holder, dataPosition)
                // A wrapper row lets gravity and the computed width apply to a single item;
                // without it the view is added with its own layout params.
                if (wrapEachItem) {
                    val holderContainer = LinearLayout(context)
                    holderContainer.orientation = LinearLayout.HORIZONTAL
                    holderContainer.gravity = gravity
                    val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // This branch passes itemsPerRow, which here is 1 or less, rather than
                    // spanCount.
                    lp.width = DisplayUtils.getColumnWidth(context, itemWidthRatio, itemsPerRow)
                    holderContainer.addView(holder.view, lp)
                    container.addView(holderContainer)
                } else {
                    container.addView(holder.view)
                }
            }
        }
    }

    private fun bindHolder(holder: BaseViewHolder<T>, position: Int) {
        // The listener is set before bindData, so bindData can replace it.
        holder.view.setOnClickListener { v ->
            handleItemClick(holder, v)
        }
        holder.setPosition(position)
        holder.bindData(getItem(position))
    }

    fun setItemsPerRow(itemsPerRow: Int) {
        // To use a different column count, call setSpanCount after this.
        this.itemsPerRow = itemsPerRow
        spanCount = itemsPerRow
    }

    abstract fun onCreateViewHolder(parent: ViewGroup?): BaseViewHolder<T>
    fun addItem(data: T) {
        items.add(data)
    }

    fun addItems(datas: List<T>?) {
        items.addAll(datas!!)
    }

    fun clearItems() {
        items.clear()
    }

    val itemCount: Int
        get() = items.size

    fun getItem(position: Int): T {
        return items[position]
    }

    private fun handleItemClick(holder: BaseViewHolder<T>, view: View) {
        // Clicking the selected holder again reports only onReselected. A different holder gets
        // onSelected before the previous one gets onDeselected.
        if (selectedHolder != null && selectedHolder === holder) {
            selectionListener?.onReselected(holder)
        } else {
            selectionListener?.onSelected(holder)
            if (selectedHolder != null) {
                selectionListener?.onDeselected(selectedHolder)
            }
            selectedHolder = holder
        }
    }

    fun refreshViews() {
        fillContainer(container)
    }

    fun setDividerRes(dividerRes: Int) {
        this.dividerRes = dividerRes
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setItemWidthRatio(itemWidthRatio: Float) {
        this.itemWidthRatio = itemWidthRatio
    }

    fun setSelectionListener(selectionListener: SelectionListener?) {
        this.selectionListener = selectionListener
    }

    fun setWrapEachItem(wrapEachItem: Boolean) {
        this.wrapEachItem = wrapEachItem
    }

    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }

    interface SelectionListener {
        fun onSelected(holder: BaseViewHolder<*>?)
        fun onDeselected(holder: BaseViewHolder<*>?)
        fun onReselected(holder: BaseViewHolder<*>?)
    }
}
