/*
 * Holds three texts in a LinearLayout with no bound values; they are found by id and passed to the
 * parent. invalidateAll() sets one dirty bit, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;

public final class TripleTextBinding extends TripleTextBaseBinding  {
    /**
     * Maps the content, left and right texts to slots 1 to 3; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_content, 1);
        TripleTextBinding.sViewsWithIds.put(R.id.tv_left, 2);
        TripleTextBinding.sViewsWithIds.put(R.id.tv_right, 3);
    }
    public TripleTextBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, TripleTextBinding.sViewsWithIds));
    }
    // The views are mapped once, before the superclass is built
    private TripleTextBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        // Slots 1, 2 and 3 go in as content, left and right, matching the parent's parameter
        // order.
        super(bindingComponent, root, (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[3]);
        ((LinearLayout)bindings[0]).setTag((Object)null);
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
