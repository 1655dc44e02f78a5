/*
 * Lays out RecyclerView items left to right and wraps to a new row when the next item would pass
 * the width, like a flow layout. Each item's width and height include its margins. Each row sits
 * below the previous one by the tallest item in that previous row. Every item is laid out on each
 * pass, whether it is on screen or not.
 */
package com.drametor.groove.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class AutoLineFeedLayoutManager  extends RecyclerView.LayoutManager {

    //1.支持横向RecyclerView 自适应高度, 暂不支持纵向! (已实现)
    //2.支持设置Margin (已实现)
    public AutoLineFeedLayoutManager() {
        //开启相当于 不为RecyclerView设置mLayoutManager的绘制流程,
        //因为我们用的是LayoutManager
        setAutoMeasureEnabled(true);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

        //将已有的view批量detach,后续复用
        detachAndScrapAttachedViews(recycler);

        int itemWidthSum = 0; //一行中所有item的总宽度
        int offsetY = 0; //最顶部的偏移值
        int rowMaxHeight = 0; //最大行高
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            //测量view
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int itemWidth = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int itemHeight = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            //判断当前行是否满了
            itemWidthSum += itemWidth;
            // The item fits in the current row, so its left edge is where the previous item ended.
            // For example, with width 300 and items 100 wide, the third item spans 200 to 300 and
            // the fourth wraps.
            if (itemWidthSum <= getWidth()) { //不用换行
                //使用此方法可以显示ItemDecoration
                layoutDecorated(view,
                        (itemWidthSum - itemWidth) + lp.leftMargin,
                        offsetY + lp.topMargin,
                        itemWidthSum - lp.rightMargin,
                        offsetY + itemHeight - lp.bottomMargin);
                rowMaxHeight = Math.max(rowMaxHeight, itemHeight); // 更新当前行最大高度值，到下次换行时使用
            } else {
                // When the first item alone is wider than the row, rowMaxHeight is still 0, so
                // that item's own height is used as the step down.
                if (rowMaxHeight == 0) {
                    rowMaxHeight = itemHeight;
                }
                offsetY += rowMaxHeight;
                //更新下行的左边
                itemWidthSum = itemWidth;
                layoutDecorated(view,
                        0 + lp.leftMargin,
                        offsetY + lp.topMargin,
                        itemWidthSum - lp.rightMargin,
                        offsetY + itemHeight - lp.bottomMargin);

                // The wrapped item starts the new row, so its height becomes that row's starting
                // maximum.
                rowMaxHeight = itemHeight; //更新下行的高度
            }
        }
    }


    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
