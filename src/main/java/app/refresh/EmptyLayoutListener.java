/*
 * Implements every LayoutStateListener callback with an empty body, including the refresh,
 * load-more and state-change ones it inherits. A subclass can override only the events it needs
 * and keep no-ops for the rest. An instance can also be registered as is wherever a listener is
 * required but no reaction is wanted.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 布局状态监听的空实现
 */
public class EmptyLayoutListener implements LayoutStateListener {

    @Override
    public void onHeaderInitialized(RefreshHeader refreshHeader, int height, int maxDragHeight) {

    }

    @Override
    public void onFooterInitialized(RefreshFooter refreshFooter, int height, int maxDragHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader refreshHeader, int height, int maxDragHeight) {

    }

    @Override
    public void onFooterMoved(RefreshFooter refreshFooter, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderFinished(RefreshHeader refreshHeader, boolean isRefresh) {

    }

    @Override
    public void onFooterFinished(RefreshFooter refreshFooter, boolean isRefresh) {

    }

    @Override
    public void onHeaderMoved(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter refreshFooter, int height, int extendHeight) {

    }

    /**
     * Left empty like the others, so refresh and load-more requests get no response unless a
     * subclass overrides onLoadMore and onRefresh.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * The RestrictTo on the interface method limits who may call it, not who may override it.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
