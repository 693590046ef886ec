// Stand-in for BGABanner: shows one page per model, slides between them by swipe and, when
// autoPlayAble, every few seconds in a loop; dots at the bottom mark the current page.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import view.util.FixedDurationScroller;
import view.util.ViewUtils;

public class BGABanner extends ViewGroup {

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /**
     * Fixed here, while BGABanner lets the auto-play interval be changed.
     */
    public static final int AUTO_PLAY_INTERVAL = 3000;

    /** One item view per model. */
    public List<View> views;
    /** Extra copies used as pages instead of views when fewer than three pages have to loop. */
    public List<View> hackyViews;
    public boolean autoPlayAble = true;

    private Adapter adapter;
    private List<?> models = new ArrayList<>();
    private List<String> tips;
    private List<View> pages = new ArrayList<>();
    private int current;
    private int target;
    private boolean autoPlaying;
    private final FixedDurationScroller scroller;
    private final int touchSlop;
    private float downX;
    private int downScroll;
    private boolean dragging;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                slideTo(1);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    /**
     * The attrs only reach ViewGroup here, whereas BGABanner reads its indicator, interval and
     * transition attributes from them.
     */
    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new FixedDurationScroller(context, 800);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    /** A new ImageView page, cropped to fill the banner. */
    public View inflateItemView() {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @SuppressWarnings("unchecked")
    public void setData(List<View> views, List<?> models, List<String> tips) {
        this.views = views;
        this.models = models == null ? new ArrayList<>() : models;
        this.tips = tips;
        boolean hacky = autoPlayAble && hackyViews != null && views != null && views.size() < 3;
        pages = hacky ? hackyViews : views == null ? new ArrayList<View>() : views;
        hackyViews = null;
        removeAllViews();
        scroller.forceFinished(true);
        scrollTo(0, 0);
        current = 0;
        ViewUtils.resetViewTransforms(pages);
        for (int i = 0; i < pages.size(); i++) {
            View page = pages.get(i);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            addView(page);
            if (adapter != null && !this.models.isEmpty()) {
                int position = i % this.models.size();
                adapter.fillBannerItem(this, page, this.models.get(position), position);
            }
        }
        requestLayout();
        invalidate();
    }

    public void startAutoPlay() {
        stopAutoPlay();
        autoPlaying = autoPlayAble;
        if (autoPlaying && pages.size() > 1) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(autoPlayTask);
    }

    /** The index of the model shown now. */
    public int getCurrentItem() {
        return models.isEmpty() ? 0 : current % models.size();
    }

    private void slideTo(int direction) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
            computeScroll();
        }
        target = direction;
        placeNeighbour(direction);
        scroller.startScroll(getScrollX(), 0, direction * getWidth() - getScrollX(), 0);
        postInvalidateOnAnimation();
    }

    private void placeNeighbour(int direction) {
        int width = getWidth();
        int count = pages.size();
        for (int i = 0; i < count; i++) {
            int left = i == current ? 0 : i == Math.floorMod(current + direction, count) && direction != 0 ? direction * width : 2 * width;
            pages.get(i).layout(left, 0, left + width, getHeight());
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        }
        if (target != 0 && scroller.isFinished()) {
            current = Math.floorMod(current + target, pages.size());
            target = 0;
            scrollTo(0, 0);
            placeNeighbour(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeNeighbour(target);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (pages.size() < 2) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downScroll = getScrollX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            stopAutoPlay();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pages.size() < 2) {
            return super.onTouchEvent(ev);
        }
        int offset = Math.max(-getWidth(), Math.min(getWidth(), downScroll + (int) (downX - ev.getX())));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                scroller.forceFinished(true);
                placeNeighbour(Integer.signum(offset));
                scrollTo(offset, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int direction = Math.abs(offset) > getWidth() / 4 ? Integer.signum(offset) : 0;
                target = direction;
                placeNeighbour(direction);
                scroller.startScroll(getScrollX(), 0, direction * getWidth() - getScrollX(), 0);
                postInvalidateOnAnimation();
                if (autoPlaying) {
                    startAutoPlay();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlaying) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * Draws plain white dots and tip text straight onto the canvas, where BGABanner builds a
     * stylable indicator out of views.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = models.size();
        if (count < 2 && tips == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 10 * density;
        float y = getHeight() - 10 * density;
        float x = getScrollX() + (getWidth() - (count - 1) * gap) / 2f;
        for (int i = 0; i < count && count > 1; i++) {
            paint.setColor(i == getCurrentItem() ? Color.WHITE : 0x88FFFFFF);
            canvas.drawCircle(x + i * gap, y, radius, paint);
        }
        if (tips != null && getCurrentItem() < tips.size()) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(12 * density);
            canvas.drawText(tips.get(getCurrentItem()), getScrollX() + 10 * density, y - 8 * density, paint);
        }
    }
}
