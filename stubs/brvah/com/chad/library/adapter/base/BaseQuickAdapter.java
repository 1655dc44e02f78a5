// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.BaseQuickAdapter.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One-layout list adapter over a caller-owned List. An optional header row sits above the items;
 * an optional empty view replaces everything while the data is empty. Positions handed to the
 * click listeners are data positions (the header is not counted).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View types of the two rows that are not items (items have type 0). */
    private static final int HEADER_ROW = 1;
    private static final int EMPTY_ROW = 2;

    protected Context mContext;
    private final int layout;
    private List<T> items;

    private LinearLayout headers;
    private FrameLayout empty;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener childClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.items = data == null ? new ArrayList<T>() : data;
        this.layout = layoutResId;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(@NonNull K helper, T item);

    @NonNull
    public List<T> getData() {
        return items;
    }

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** Replaces the list (the given list itself is kept). */
    public void setNewData(@Nullable List<T> data) {
        items = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        items.addAll(newData);
        notifyDataSetChanged();
    }

    public int addHeaderView(View header) {
        if (headers == null) {
            headers = new LinearLayout(header.getContext());
            headers.setOrientation(LinearLayout.VERTICAL);
            headers.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headers.addView(header);
        notifyDataSetChanged();
        return headers.getChildCount() - 1;
    }

    /** 1 while there is a header row, else 0. */
    int headerRows() {
        return headers == null || headers.getChildCount() == 0 ? 0 : 1;
    }

    /** Shown instead of the rows while the data is empty. */
    public void setEmptyView(View emptyView) {
        if (empty == null) {
            empty = new FrameLayout(emptyView.getContext());
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        empty.removeAllViews();
        empty.addView(emptyView);
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return empty != null && empty.getChildCount() > 0 && items.isEmpty();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    OnItemChildClickListener childClickListener() {
        return childClickListener;
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : headerRows() + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) return EMPTY_ROW;
        return position < headerRows() ? HEADER_ROW : 0;
    }

    /** K is BaseViewHolder for every adapter in the app. */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType != 0) {
            return (K) new BaseViewHolder(detach(viewType == HEADER_ROW ? headers : empty));
        }
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
        holder.adapter = this;
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, v, holder.getLayoutPosition() - headerRows());
            }
        });
        return holder;
    }

    /** Header and empty layouts are single views; take them off a holder they may still sit in. */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == 0) {
            convert(holder, getItem(position - headerRows()));
        }
    }

    /** In a grid the header and the empty view take a whole row. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 0 ? 1 : grid.getSpanCount();
                }
            });
        }
    }
}
