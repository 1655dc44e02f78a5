package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 加载更多接口
 */
public interface LoadMoreListener extends com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {

    /**
     * @param refreshLayout 执行加载更多的刷新布局对象
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
