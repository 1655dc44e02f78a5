package app.refresh;

import c2.f_2;
import c2.g_2;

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
    void onHeaderInitialized(g_2 refreshHeader, int height, int maxDragHeight);

    /**
     * @param refreshFooter 刷新脚部布局对象
     * @param height 刷新脚部高度
     * @param maxDragHeight 刷新脚部最大高度
     */
    void onFooterInitialized(f_2 refreshFooter, int height, int maxDragHeight);

    /**
     * @param refreshHeader 刷新头布局对象
     * @param height 刷新布局高度
     * @param maxDragHeight 刷新布局移动的最大高度
     */
    void onHeaderReleased(g_2 refreshHeader, int height, int maxDragHeight);

    /***
     * @param refreshFooter 刷新脚布局对象
     * @param isDragging 刷新脚布局是否正拖动
     * @param percent 刷新脚布局拖动比率
     * @param offset 偏移值
     * @param footerHeight 刷新脚布局高度
     * @param maxDragHeight 刷新脚布局拖动最大高度
     */
    void onFooterMoved(f_2 refreshFooter, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    /**
     * @param refreshHeader 刷新头部布局
     * @param isRefresh 刷新是否成功
     */
    void onHeaderFinished(g_2 refreshHeader, boolean isRefresh);

    /**
     * @param refreshFooter 刷新脚部布局
     * @param isRefresh 刷新是否成功
     */
    void onFooterFinished(f_2 refreshFooter, boolean isRefresh);

    /**
     * @param refreshHeader 刷新头部布局
     * @param isDragging 手指是否拖动布局
     * @param percent 拖动的百分比
     * @param offset 拖动的偏移
     * @param headerHeight 刷新头部高度
     * @param extendHeight 刷新头部最大高度
     */
    void onHeaderMoved(g_2 refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    /**
     * @param refreshFooter 刷新脚部布局
     * @param height 刷新脚部高度
     * @param extendHeight 刷新脚部最大高度
     */
    void onFooterStartAnimator(f_2 refreshFooter, int height, int extendHeight);
}
