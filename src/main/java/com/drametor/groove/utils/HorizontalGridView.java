/*
 * Shows a list as a grid of two rows that scrolls sideways, with each cell's width forced to a
 * quarter of the view's padded width. The view and its nested Adapter point at each other.
 * setAdapter() gives the adapter a back reference and the current click listener. The adapter asks
 * the grid for the cell width on every bind. Subclasses supply the item layout and bind one
 * element at a time, receiving the width. Taps on a cell are reported by adapter position.
 */
package com.drametor.groove.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Grid of two rows that scrolls sideways, four cells across the view (the gift panel). Each cell
 * is inflated from the adapter's onBindItemLayout(); a tap on a cell is reported by position.
 */
public class HorizontalGridView extends RecyclerView {
    /**
     * Passed as the span count of a horizontal GridLayoutManager, where spans are rows rather than
     * columns.
     */
    private static final int ROWS = 2;
    private static final int COLUMNS = 4;

    private Adapter<?> gridAdapter;
    private OnClickItemListener onClickItemListener;

    public HorizontalGridView(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalGridView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // The override rewrites the width of each child's layout params as they are checked.
        // Returning true keeps those params in use.
        setLayoutManager(new GridLayoutManager(context, ROWS, HORIZONTAL, false) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // Every cell gets a quarter of the width, so four columns fill the view.
                lp.width = getCellWidth();
                return true;
            }
        });
    }

    private int getCellWidth() {
        LayoutManager layoutManager = getLayoutManager();
        // Integer division drops the remainder. A 1080 px layout with 20 px padding on each side
        // gives (1080 - 40) / 4 = 260 px per cell.
        return (layoutManager.getWidth() - getPaddingLeft() - getPaddingRight()) / COLUMNS;
    }

    /**
     * Adapters must be attached here rather than through RecyclerView alone, because binding reads
     * the grid reference set here. A listener set earlier is copied over too.
     */
    public void setAdapter(Adapter<?> adapter) {
        gridAdapter = adapter;
        adapter.grid = this;
        adapter.clickListener = onClickItemListener;
        super.setAdapter(adapter);
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        onClickItemListener = listener;
        // Updating an attached adapter as well means setAdapter and this call work in either
        // order.
        if (gridAdapter != null) {
            gridAdapter.clickListener = listener;
        }
    }

    public interface OnClickItemListener {
        void onClickItemListener(int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public abstract static class Adapter<T> extends RecyclerView.Adapter<ViewHolder> {
        private final List<T> list;
        private OnClickItemListener clickListener;
        private HorizontalGridView grid;

        public Adapter(List<T> list) {
            this.list = list;
        }

        /**
         * @param cellWidth width of the cell in pixels
         */
        public abstract void onBindViewHolder(@NonNull ViewHolder holder, @NonNull T item, int position, int cellWidth);

        public abstract int onBindItemLayout();

        public void notifyDataSetChange() {
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(onBindItemLayout(), parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind, so it
                    // follows later moves. NO_POSITION, a holder no longer tied to an item, is
                    // ignored.
                    int pos = holder.getAdapterPosition();
                    if (clickListener != null && pos != NO_POSITION) {
                        clickListener.onClickItemListener(pos);
                    }
                }
            });
            onBindViewHolder(holder, list.get(position), position, grid.getCellWidth());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
