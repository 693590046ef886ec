/*
 * Binds a layout made of a root RelativeLayout and one TextView, and hands the TextView to
 * NumBaseBinding. There are no variables, so binding passes only clear the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;

public final class NumBinding extends NumBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with all bits set, so the binding reports pending work. The constructor then resets
     * it to 1 through invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.tv_num, 1);
    }

    public NumBinding(View view, DataBindingComponent dataBindingComponent) {
        // Slot 0 is the root and slot 1 the TextView listed in viewIds; the count of 2 sets the
        // size of the array.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewIds);
        super(dataBindingComponent, view, (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }
}
