/*
 * Binds a list screen with a back image, search and filter layouts, three text views and a list,
 * none of them driven by bound values. The views are found by id through the map below and passed
 * to the parent. invalidateAll() and executeBindings() only set and clear one dirty bit, which
 * hasPendingBindings() reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;

public final class ErpListBinding extends ErpDetailBinding  {
    /**
     * Maps seven layout ids to slots 1 to 7; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces it with 0x1.
     */
    public long mDirtyFlags = -1;
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_back, 1);
        ErpListBinding.sViewsWithIds.put(R.id.layout_search, 2);
        ErpListBinding.sViewsWithIds.put(R.id.layout_filter, 3);
        ErpListBinding.sViewsWithIds.put(R.id.tv_name, 4);
        ErpListBinding.sViewsWithIds.put(R.id.tv_type, 5);
        ErpListBinding.sViewsWithIds.put(R.id.tv_total_num, 6);
        ErpListBinding.sViewsWithIds.put(R.id.rcv_erp, 7);
    }
    public ErpListBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
        // Eight slots: the root plus the seven mapped views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, ErpListBinding.sViewsWithIds));
    }
    // The views are mapped once, before the superclass is built
    private ErpListBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        // The parameter order is not the slot order. The filter layout (slot 3) comes before the
        // search layout (slot 2), and the total-number text (slot 6) comes before the type text
        // (slot 5), so moving an id means updating this call too.
        super(bindingComponent, root, (ImageView)bindings[1], (LinearLayout)bindings[3], (LinearLayout)bindings[2], (RecyclerView)bindings[7], (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[5]);
        ((LinearLayout)bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no bound values, so a pass only clears the flag.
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
            // This single bit keeps hasPendingBindings() true until the next executeBindings() clears it.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so every field change is ignored.
        return false;
    }
}
