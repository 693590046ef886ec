/*
 * Holds a number text inside a RelativeLayout with no bound values; the text is found by id and
 * passed to the parent. One dirty bit, set by invalidateAll() and cleared by executeBindings(), is
 * all that hasPendingBindings() reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;

public final class NumBadgeBinding extends SimpleTextBinding  {
    /**
     * Maps the number text to slot 1; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_num, 1);
    }
    public NumBadgeBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
        // Two slots: the root and the number text.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, NumBadgeBinding.sViewsWithIds));
    }
    // The views are mapped once, before the superclass is built
    private NumBadgeBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (TextView)bindings[1]);
        ((RelativeLayout)bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public final void executeBindings() {
        // There are no expressions, so a pass only clears the flag.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Keeps hasPendingBindings() true until executeBindings() runs.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so field changes are ignored.
        return false;
    }
}
