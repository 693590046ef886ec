// Stands in for SmartRefreshLayout's RefreshState: whether the layout is idle, refreshing or loading more.
package com.scwang.smart.refresh.layout.constant;

public enum RefreshState {
    /**
     * Only three states exist here; SmartRefreshLayout's RefreshState also has pulling, releasing
     * and finishing states.
     */
    None, Refreshing, Loading
}
