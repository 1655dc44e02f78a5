package app.refresh;

import androidx.annotation.NonNull;

import c2.f_2;
import c2.g_2;
import c2.j_2;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 布局状态监听的空实现
 */
public class EmptyLayoutListener implements LayoutStateListener {

    /**
     * Every callback here does nothing. A subclass overrides only the callbacks it needs, and the
     * rest stay no-ops.
     */
    @Override
    public void onHeaderInitialized(g_2 refreshHeader, int height, int maxDragHeight) {

    }

    @Override
    public void onFooterInitialized(f_2 refreshFooter, int height, int maxDragHeight) {

    }

    @Override
    public void onHeaderReleased(g_2 refreshHeader, int height, int maxDragHeight) {

    }

    @Override
    public void onFooterMoved(f_2 refreshFooter, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderFinished(g_2 refreshHeader, boolean isRefresh) {

    }

    @Override
    public void onFooterFinished(f_2 refreshFooter, boolean isRefresh) {

    }

    @Override
    public void onHeaderMoved(g_2 refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(f_2 refreshFooter, int height, int extendHeight) {

    }

    /**
     * Load-more and refresh requests are ignored unless a subclass overrides these two methods.
     */
    @Override
    public void onLoadMore(@NonNull j_2 refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull j_2 refreshLayout) {

    }

    @Override
    public void onStateChanged(@NonNull j_2 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
