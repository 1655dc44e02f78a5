package app.refresh;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 刷新和加载更多监听接口
 */
public interface RefreshAndLoadListener extends RefreshListener, LoadMoreListener, OnRefreshLoadMoreListener {
}
