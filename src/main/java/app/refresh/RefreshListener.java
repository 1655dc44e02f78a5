package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 刷新监听接口
 */
public interface RefreshListener extends com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    /**
     * @param refreshLayout 执行刷新的刷新布局对象
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
