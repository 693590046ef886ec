/*
 * Binds the exam training list fragment with no variables: the constructor maps two slots, clears
 * the root's tag and registers itself, and a single dirty bit is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import base.LoadBaseBinding;
import com.norlaro.exam.R;

/**
 * rcv_exam gets slot 1, but only the root at slot 0 is read back in this class.
 */
public final class FmExamTrainListBinding extends LoadBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_exam, 1);
    }

    public FmExamTrainListBinding(@NonNull View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 2 covers the root and rcv_exam.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // the views are mapped before the superclass is set up
    private FmExamTrainListBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        LinearLayout view0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the binding marker that mapBindings read.
        view0.setTag(null);
        // Registers this binding on the root for DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() runs last and replaces the all-ones initial flags with 0x1.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings() clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are never handled here.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
