// Stand-in for SmartRefreshLayout 1.1.x com.scwang.smartrefresh.layout.constant.RefreshState.
package com.scwang.smartrefresh.layout.constant;

/** The states this stand-in's layout passes through. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    Loading
}
