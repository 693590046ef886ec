/*
 * Contract for a view driven by a refresh layout. It supplies its view and spinner style, receives
 * initialization, drag, release, animation and state-change callbacks, accepts primary colors, and
 * returns an int from onFinish. Extends the SmartRefreshLayout state listener.
 */
package refresh.header;

import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public interface RefreshLayoutComponent extends OnStateChangedListener {
    View getView();
    int onFinish(LayoutProvider layout, boolean success);
    void onInitialize(LayoutProvider layout, int height, int maxDragHeight);
    void onReleased(float velocity, int overshoot, int released, int currentOffset, boolean isAnimateOut);
    void onStateChanged(RefreshState state, int absorbed, int delta);
    void onAnimationStart(LayoutProvider layout, int extra, int delta);
    boolean isSupportHorizontalDrag();
    void onHorizontalDrag(int offsetX, float percentX, int offsetMax);

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);
}
