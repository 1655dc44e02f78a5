package app.refresh;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Implementers must supply every method of RefreshAndLoadListener and StateChangeListener plus
 * these header and footer callbacks. EmptyLayoutListener gives no-op versions of all of them. In
 * onHeaderMoved and onFooterMoved the last argument is the maximum drag height, even though
 * onHeaderMoved names it extendHeight.
 */
public interface LayoutStateListener extends RefreshAndLoadListener, StateChangeListener {

    /**
     * @param refreshHeader 刷新头部布局对象
     * @param height 刷新头部高度
     * @param maxDragHeight 刷新头部最大高度
     */
    void onHeaderInitialized(RefreshHeader refreshHeader, int height, int maxDragHeight);

    /**
     * @param refreshFooter 刷新脚部布局对象
     * @param height 刷新脚部高度
     * @param maxDragHeight 刷新脚部最大高度
     */
    void onFooterInitialized(RefreshFooter refreshFooter, int height, int maxDragHeight);

    /**
     * @param refreshHeader 刷新头布局对象
     * @param height 刷新布局高度
     * @param maxDragHeight 刷新布局移动的最大高度
     */
    void onHeaderReleased(RefreshHeader refreshHeader, int height, int maxDragHeight);

    /***
     * @param refreshFooter 刷新脚布局对象
     * @param isDragging 刷新脚布局是否正拖动
     * @param percent 刷新脚布局拖动比率
     * @param offset 偏移值
     * @param footerHeight 刷新脚布局高度
     * @param maxDragHeight 刷新脚布局拖动最大高度
     */
    void onFooterMoved(RefreshFooter refreshFooter, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    /**
     * @param refreshHeader 刷新头部布局
     * @param isRefresh 刷新是否成功
     */
    void onHeaderFinished(RefreshHeader refreshHeader, boolean isRefresh);

    /**
     * @param refreshFooter 刷新脚部布局
     * @param isRefresh 刷新是否成功
     */
    void onFooterFinished(RefreshFooter refreshFooter, boolean isRefresh);

    /**
     * @param refreshHeader 刷新头部布局
     * @param isDragging 手指是否拖动布局
     * @param percent 拖动的百分比
     * @param offset 拖动的偏移
     * @param headerHeight 刷新头部高度
     * @param extendHeight 刷新头部最大高度
     */
    void onHeaderMoved(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    /**
     * @param refreshFooter 刷新脚部布局
     * @param height 刷新脚部高度
     * @param extendHeight 刷新脚部最大高度
     */
    void onFooterStartAnimator(RefreshFooter refreshFooter, int height, int extendHeight);
}
