/*
 * Binds a layout with a root LinearLayout, a RecyclerView and a button, and passes the
 * RecyclerView up to RecyclerBaseBinding. No data variables are bound. The dirty flag only tracks
 * whether a binding pass is due: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;

public final class IndustryBinding extends RecyclerBaseBinding {
    /**
     * Maps view ids to their slot in the array that mapBindings returns: slot 1 is the list and
     * slot 2 the button, while slot 0 stays the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.rcv_industry, 1);
        viewIds.put(R.id.btn_next, 2);
    }

    public IndustryBinding(View view, DataBindingComponent dataBindingComponent) {
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIds);
        super(dataBindingComponent, view, (RecyclerView) bindings[1]);
        Button button = (Button) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
}
