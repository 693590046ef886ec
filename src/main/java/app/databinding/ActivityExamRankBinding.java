/*
 * Maps the exam rank screen's views into five slots and passes the back button, rank list and
 * title text to ProfileListBindingBase. Its one dirty bit is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, with no included layout to forward to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;

/**
 * Binds no variables. It only locates the title bar, back button, title text and rank list for the
 * base class.
 */
public final class ActivityExamRankBinding extends ProfileListBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1–4 come from this table and slot 0 is the root, matching the 5 passed in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.back_iv, 3);
        sViewsWithIds.put(R.id.rcv_rank, 4);
    }

    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityExamRankBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // No includes are passed, so every slot beyond the root comes from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityExamRankBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the slot numbers in sViewsWithIds: 3 back button, 4 list, 2 title
        // text; slot 1, the title bar, is not passed on.
        super(bindingComponent, root, (ImageView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so any field change is left unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // No views are bound from data, so a pass only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
