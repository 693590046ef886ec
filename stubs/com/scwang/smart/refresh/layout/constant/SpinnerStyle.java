// Stands in for SmartRefreshLayout's SpinnerStyle: how a header or footer moves (only named by refresh/header).
package com.scwang.smart.refresh.layout.constant;

/**
 * This class is empty, whereas SmartRefreshLayout's SpinnerStyle offers constants such as
 * Translate and FixedBehind.
 */
public final class SpinnerStyle {
}
