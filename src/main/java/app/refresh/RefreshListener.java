package app.refresh;

import androidx.annotation.NonNull;

import c2.j_2;

/**
 * 刷新监听接口
 */
public interface RefreshListener {

    /**
     * @param refreshLayout 执行刷新的刷新布局对象
     */
    void onRefresh(@NonNull j_2 refreshLayout);
}
