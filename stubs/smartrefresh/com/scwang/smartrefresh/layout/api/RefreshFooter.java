// Stand-in for SmartRefreshLayout 1.1.x com.scwang.smartrefresh.layout.api.RefreshFooter (type only).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
