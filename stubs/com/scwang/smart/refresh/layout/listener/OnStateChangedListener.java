// Stands in for SmartRefreshLayout's OnStateChangedListener (only extended by refresh/header).
package com.scwang.smart.refresh.layout.listener;

/**
 * This interface declares no method, whereas SmartRefreshLayout's declares
 * onStateChanged(refreshLayout, oldState, newState).
 */
public interface OnStateChangedListener {
}
