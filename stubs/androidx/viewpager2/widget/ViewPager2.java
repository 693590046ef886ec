// Stands in for androidx.viewpager2's ViewPager2: shows the current page of a RecyclerView adapter and reports page changes.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Pages are created when they come within the offscreen limit of the current one and then kept. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ViewPager2 extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SETTLING = 2;

    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private int currentItem;
    private int offscreenPageLimit;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        populate();
    }

    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        populate();
        List<OnPageChangeCallback> listeners = new ArrayList<>(callbacks);
        for (OnPageChangeCallback callback : listeners) {
            callback.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
        }
        for (OnPageChangeCallback callback : listeners) {
            callback.onPageSelected(item);
        }
        for (OnPageChangeCallback callback : listeners) {
            callback.onPageScrolled(item, 0f, 0);
        }
        for (OnPageChangeCallback callback : listeners) {
            callback.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
        populate();
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    private void populate() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) {
            return;
        }
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        int last = Math.min(count - 1, currentItem + Math.max(0, offscreenPageLimit));
        for (int position = Math.max(0, currentItem - Math.max(0, offscreenPageLimit)); position <= last; position++) {
            if (pages.get(position) == null) {
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                pages.put(position, holder);
                addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                adapter.onBindViewHolder(holder, position);
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).itemView.setVisibility(pages.keyAt(i) == currentItem ? VISIBLE : GONE);
        }
    }

    /** Page events; a screen overrides the ones it follows. */
    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
