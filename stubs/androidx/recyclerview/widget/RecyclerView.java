// Stands in for androidx.recyclerview's RecyclerView: a vertical list, one child per adapter item, scrolling when taller than itself.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends ScrollView {
    private final LinearLayout content;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private Adapter adapter;
    private boolean populating;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            content.setOrientation(((LinearLayoutManager) layoutManager).orientation);
        }
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        holders.clear();
        content.removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        populate();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        populate();
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    /** Keeps one holder per item (creating or dropping rows as the count changes) and binds them all. */
    private void populate() {
        // A notify made while rows are being bound is dropped here; the library throws
        // IllegalStateException for changes made while it computes a layout.
        if (populating) {
            return;
        }
        populating = true;
        try {
            int count = adapter == null ? 0 : adapter.getItemCount();
            while (holders.size() > count) {
                holders.remove(holders.size() - 1);
                content.removeViewAt(content.getChildCount() - 1);
            }
            // Every item keeps its own row view and all rows are rebound on each change; the
            // library creates only the visible rows and recycles views as they scroll.
            for (int position = 0; position < count; position++) {
                ViewHolder holder;
                if (position < holders.size()) {
                    holder = holders.get(position);
                } else {
                    // The view type is always 0; the library passes the adapter's getItemViewType
                    // for the position.
                    holder = adapter.onCreateViewHolder(content, 0);
                    holders.add(holder);
                    content.addView(holder.itemView);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                    holder.margins = new Rect(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
                }
                holder.position = position;
                applyDecorations(holder);
                adapter.onBindViewHolder(holder, position);
            }
        } finally {
            populating = false;
        }
    }

    private void applyDecorations(ViewHolder holder) {
        Rect total = new Rect(holder.margins);
        Rect offsets = new Rect();
        for (ItemDecoration decoration : decorations) {
            offsets.setEmpty();
            decoration.getItemOffsets(offsets, holder.itemView, this, state);
            total.left += offsets.left;
            total.top += offsets.top;
            total.right += offsets.right;
            total.bottom += offsets.bottom;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Offsets become margins here; the library adds them as insets around the child during
        // measure and layout, without changing its layout params.
        params.setMargins(total.left, total.top, total.right, total.bottom);
        holder.itemView.setLayoutParams(params);
    }

    /** The adapter: rows for the list, and the notices that rebind them. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract int getItemCount();

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            mObservable.notifyItemRangeInserted(positionStart, itemCount);
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservable.unregisterObserver(observer);
        }
    }

    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        /** The list rebinds every row, so an insert is a change. */
        void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyChanged();
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        Rect margins;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }

    /** Its offsets are added to each row's margins. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }
}
