/*
 * Binds a layout with a back image, a text input and a list, none of which has a bound value. The
 * constructor maps the views by id and hands them to the parent. The one dirty flag only tracks
 * whether a rebind is due, which hasPendingBindings() reports until the next executeBindings()
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;

public final class ErpContentBinding extends ContentSearchBinding  {
    /**
     * Maps the layout ids to slots 1 to 3 of the mapped array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_back, 1);
        ErpContentBinding.sViewsWithIds.put(R.id.et_content, 2);
        ErpContentBinding.sViewsWithIds.put(R.id.rcv_erp, 3);
    }
    public ErpContentBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, ErpContentBinding.sViewsWithIds));
    }
    // The views are mapped once, before the superclass is built
    private ErpContentBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        // The parameter order differs from the slot order: the input is slot 2, the back image
        // slot 1 and the list slot 3.
        super(bindingComponent, root, (EditText)bindings[2], (ImageView)bindings[1], (RecyclerView)bindings[3]);
        ((LinearLayout)bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flag.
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
        // Returns false for every field, since nothing is observed.
        return false;
    }
}
