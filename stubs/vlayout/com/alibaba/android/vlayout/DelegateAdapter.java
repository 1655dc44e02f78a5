// Stand-in for vlayout's DelegateAdapter: the served vlayout is built on the old support library's
// RecyclerView, not androidx's. Only the adapter base the app extends.
package com.alibaba.android.vlayout;

import androidx.recyclerview.widget.RecyclerView;

public class DelegateAdapter {

    /** A RecyclerView adapter that names the layout helper that places its items. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
