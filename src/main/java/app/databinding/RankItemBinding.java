/*
 * Binds one ranking item. The constructor keeps four text views for the rank's title, name,
 * average and total, and passes the rank image and rank number view up to the superclass.
 * setRank() stores the bean and sets bit 0x1, invalidateAll() sets bit 0x2, and both request a
 * rebind. executeBindings() takes and clears the bits under the lock. When either bit is set, it
 * writes all four strings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.RankBean;

public final class RankItemBinding extends RankItemBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 feed the superclass constructor; slots 1 to 4 are the text views written
        // in executeBindings().
        sViewsWithIds.put(R.id.iv_rank, 5);
        sViewsWithIds.put(R.id.tv_rank_no, 6);
    }

    public final TextView tvName;
    public final TextView tvAverage;
    public final TextView tvTotal;
    public final TextView tvTitle;
    /**
     * Starts at -1; the constructor's invalidateAll() replaces it with 2.
     */
    public long dirtyFlags;

    public RankItemBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, RankItemBinding.sViewsWithIds));
    }

    private RankItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[5], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        final LinearLayout llTitle = (LinearLayout) bindings[0];
        llTitle.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvAverage = (TextView) bindings[2];
        this.tvAverage.setTag(null);
        this.tvTotal = (TextView) bindings[3];
        this.tvTotal.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        this.tvTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int variableId, Object data, int fieldId) {
        return false;
    }

    @Override
    public final void setRank(RankBean rankBean) {
        // The bean is stored before the bit is set, so the pass that the bit triggers reads this
        // bean.
        this.rank = rankBean;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps a setRank() that lands during the pass from being
            // lost: it sets a new bit and schedules another pass.
            this.dirtyFlags = 0L;
        }
        final RankBean rank = this.rank;
        String name = null;
        String total = null;
        String average = null;
        String title = null;
        // Example: this gives 2 & 0x3 = 2 after construction and 1 & 0x3 = 1 after setRank(), so
        // both rewrite the four views. With no rank set, all four texts become null.
        final long dirtyFlags2 = (dirtyFlags & 0x3L);
        if (dirtyFlags2 != 0L && rank != null) {
            title = rank.title;
            name = rank.name;
            average = rank.average;
            total = rank.total;
        }
        if (dirtyFlags2 != 0L) {
            TextViewBindingAdapter.setText(this.tvName, name);
            TextViewBindingAdapter.setText(this.tvAverage, average);
            TextViewBindingAdapter.setText(this.tvTotal, total);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
}
