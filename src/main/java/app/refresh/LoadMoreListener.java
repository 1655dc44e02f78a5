package app.refresh;

import androidx.annotation.NonNull;

import c2.j_2;

/**
 * 加载更多接口
 */
public interface LoadMoreListener {

    /**
     * @param refreshLayout 执行加载更多的刷新布局对象
     */
    void onLoadMore(@NonNull j_2 refreshLayout);
}
