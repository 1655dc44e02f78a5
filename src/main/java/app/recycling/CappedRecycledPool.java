/*
 * Wraps an inner RecyclerView.RecycledViewPool and caps how many holders of each view type it
 * keeps. When a holder is dropped instead of pooled, it is closed if it or its item view is
 * Closeable. itemCounts tracks the holders parked per type, and maxCounts holds each type's cap.
 * putRecycledView raises a count and getRecycledView lowers it. setMaxRecycledViews and clear
 * drain the wrapped pool and reset the counts. A type first seen in putRecycledView gets
 * defaultMaxPerType.
 */
package app.recycling;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Closeable;

public final class CappedRecycledPool extends RecyclerView.RecycledViewPool {

    private static final String TAG = "InnerRecycledViewPool";

    private RecyclerView.RecycledViewPool pool;
    private SparseIntArray itemCounts = new SparseIntArray();
    private SparseIntArray maxCounts = new SparseIntArray();
    /**
     * Because this field is static, a new value applies to every instance. It also applies only to
     * view types not yet in maxCounts, since putRecycledView reads it once per type.
     */
    private static int defaultMaxPerType = 20;

    /**
     * 设置默认的池容量每视图类型
     */
    public void setDefaultMaxPerType(int max) {
        defaultMaxPerType = max;
    }

    /**
     * @param pool 池对象
     */
    public CappedRecycledPool(RecyclerView.RecycledViewPool pool) {
        this.pool = pool;
    }

    public CappedRecycledPool() {
        this(new RecyclerView.RecycledViewPool());
    }

    /**
     *
     * 关闭部分实现类
     * @param holder ViewHolder
     */
    private void recycleAndClose(RecyclerView.ViewHolder holder) {

        // Both the view and the holder are checked. A failing close is logged as a warning and
        // swallowed, so draining goes on with the next holder.
        View view = holder.itemView;

        if (view instanceof Closeable) {
            try {
                ((Closeable) view).close();
            } catch (Exception e) {
                Log.w(TAG, Log.getStackTraceString(e), e);
            }
        }

        if (holder instanceof Closeable) {
            try {
                ((Closeable) holder).close();
            } catch (Exception e) {
                Log.w(TAG, Log.getStackTraceString(e), e);
            }
        }
    }

    /**
     * 清除
     */
    @Override
    public void clear() {

        // Only types recorded in itemCounts are drained. Each is polled from the wrapped pool
        // until it returns null, and every holder taken out is closed.
        int count = itemCounts.size();

        for (int index = 0; index < count; index++) {
            int viewType = itemCounts.keyAt(index);
            RecyclerView.ViewHolder holder = pool.getRecycledView(viewType);

            while (holder != null) {
                recycleAndClose(holder);
                holder = pool.getRecycledView(viewType);
            }
        }
        itemCounts.clear();
        super.clear();
    }

    /**
     * 从回收池获取实例
     * @param viewType 类型
     * @return 持有实例
     */
    @Override
    public RecyclerView.ViewHolder getRecycledView(int viewType) {

        RecyclerView.ViewHolder holder = pool.getRecycledView(viewType);

        // 添加统计类型持有数量统计
        if (holder != null) {
            // A type with no entry counts as zero, and the count never goes below zero.
            int itemCount = itemCounts.indexOfKey(viewType) >= 0 ? itemCounts.get(viewType) : 0;

            if (itemCount > 0) {
                itemCounts.put(viewType, itemCount - 1);
            }
        }
        return holder;
    }

    /**
     * 回收实例至回收池
     * @param scrap 持有实例
     */
    @Override
    public void putRecycledView(RecyclerView.ViewHolder scrap) {

        int viewType = scrap.getItemViewType();

        // On the first put of a type, setMaxRecycledViews also sets the wrapped pool's limit and
        // starts the count at 0.
        if (maxCounts.indexOfKey(viewType) < 0) {
            maxCounts.put(viewType, defaultMaxPerType);
            setMaxRecycledViews(viewType, defaultMaxPerType);
        }

        int itemCount = itemCounts.indexOfKey(viewType) >= 0 ? itemCounts.get(viewType) : 0;

        // 是否超过类型持有数量上限，超过上限将关闭实例
        if (maxCounts.get(viewType) > itemCount) {
            pool.putRecycledView(scrap);
            itemCounts.put(viewType, itemCount + 1);
        } else {
            recycleAndClose(scrap);
        }
    }

    /**
     * 设置回收池指定类型的容量上限
     * @param viewType 类型
     * @param max 容量
     */
    @Override
    public void setMaxRecycledViews(int viewType, int max) {

        // Every parked holder of the type is removed before the new cap applies, so resetting the
        // count to 0 matches what the wrapped pool holds.
        RecyclerView.ViewHolder holder = pool.getRecycledView(viewType);

        while (holder != null) {
            recycleAndClose(holder);
            holder = pool.getRecycledView(viewType);
        }
        maxCounts.put(viewType, max);
        itemCounts.put(viewType, 0);
        pool.setMaxRecycledViews(viewType, max);
    }

    /**
     * 获取回收池已回收实例数量
     */
    public int getRecycledCount() {
        // Types with no entry in itemCounts add nothing to the total.
        int total = 0;
        int count = itemCounts.size();
        for (int i = 0; i < count; i++) {
            total += itemCounts.valueAt(i);
        }
        return total;
    }
}
