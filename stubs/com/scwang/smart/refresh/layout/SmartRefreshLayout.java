// Stands in for SmartRefreshLayout: wraps one content view; a pull down at its top refreshes, a pull up at its end loads more.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final ProgressBar spinner;
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private RefreshState state = RefreshState.None;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Setting the listener turns load-more on unless setEnableLoadMore was called. */
    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        // A null listener also turns load-more on here, whereas SmartRefreshLayout does so only
        // when the listener is not null and load-more was never set by hand.
        enableLoadMore = enableLoadMore || !manualLoadMore;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        manualLoadMore = true;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return start(RefreshState.Refreshing, Gravity.TOP);
    }

    @Override
    public boolean autoLoadMore() {
        return enableLoadMore && start(RefreshState.Loading, Gravity.BOTTOM);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finish(RefreshState.Refreshing);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finish(RefreshState.Loading);
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    private boolean start(RefreshState next, int gravity) {
        if (state != RefreshState.None) {
            return false;
        }
        state = next;
        ((LayoutParams) spinner.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | gravity;
        spinner.setVisibility(VISIBLE);
        spinner.requestLayout();
        if (listener != null) {
            if (next == RefreshState.Refreshing) {
                listener.onRefresh(this);
            } else {
                listener.onLoadMore(this);
            }
        }
        return true;
    }

    private RefreshLayout finish(RefreshState current) {
        if (state == current) {
            state = RefreshState.None;
            // The spinner is hidden at once, whereas SmartRefreshLayout animates its header or
            // footer closed.
            spinner.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None) {
            float dy = event.getY() - downY;
            // Child 0 is always taken as the content, and a plain ProgressBar stands in for both
            // header and footer; SmartRefreshLayout instead picks out the header, content and
            // footer among its children.
            View content = getChildAt(0);
            return dy > touchSlop && !content.canScrollVertically(-1)
                    || dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1);
        }
        return false;
    }

    /** The content follows the finger at half speed; letting go past the trigger distance starts the action. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        float pulled = (event.getY() - downY) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.None && (pulled > 0 || enableLoadMore)) {
                    content.setTranslationY(pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (pulled >= triggerDistance) {
                        autoRefresh();
                    } else if (-pulled >= triggerDistance) {
                        autoLoadMore();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
