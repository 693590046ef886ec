/*
 * Binds one exam rank row: the constructor maps seven slots, passes the medal image and rank
 * number to RankItemBinding2 and keeps the four text views. setRank and invalidateAll set dirty
 * bits and schedule a rebind; executeBindings takes and clears the bits under the lock and fills
 * the four texts from the current bean, or with null when there is none.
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
import com.norlaro.exam.bean.ExamRankBean;

/**
 * Shows one exam rank row: name, enterprise, class and score; the medal and the rank number are
 * handed to the superclass.
 */
public final class AdapterExamRankBinding extends RankItemBinding2 {
    /**
     * Only the medal and rank number are mapped by id; slots 1 to 4 come from binding tags on the
     * text views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rank, 5);
        sViewsWithIds.put(R.id.tv_rank_no, 6);
    }

    public final TextView tvName;
    public final TextView tvEnterpriseName;
    public final TextView tvClassName;
    public final TextView tvScore;
    /**
     * Bit 0x1 means setRank ran and 0x2 a full rebind; the constructor's -1 is replaced by
     * invalidateAll's 2.
     */
    public long dirtyFlags;

    public AdapterExamRankBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AdapterExamRankBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[5], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvEnterpriseName = (TextView) bindings[2];
        this.tvEnterpriseName.setTag(null);
        this.tvClassName = (TextView) bindings[3];
        this.tvClassName.setTag(null);
        this.tvScore = (TextView) bindings[4];
        this.tvScore.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int variableId, Object data, int fieldId) {
        return false;
    }

    @Override
    public final void setRank(ExamRankBean bean) {
        this.examRank = bean;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // 4 is the property id announced to observers for this variable.
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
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
            this.dirtyFlags = 0L;
        }
        // Example: a row that got setRank after construction has flags 2 | 1 = 3, and 3 & 3 is
        // nonzero, so the texts are set; with 0 the pass returns early.
        if ((dirtyFlags & 0x3L) == 0L) {
            return;
        }
        // Read once so all four texts come from the same bean.
        final ExamRankBean rank = this.examRank;
        TextViewBindingAdapter.setText(this.tvName, rank == null ? null : rank.name);
        TextViewBindingAdapter.setText(this.tvEnterpriseName, rank == null ? null : rank.enterprise_name);
        TextViewBindingAdapter.setText(this.tvClassName, rank == null ? null : rank.class_name);
        TextViewBindingAdapter.setText(this.tvScore, rank == null ? null : rank.score);
    }
}
