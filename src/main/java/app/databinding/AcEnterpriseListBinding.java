/*
 * Maps the enterprise list layout's views into slots, passes the RecyclerView to
 * RecyclerPageBindingBase and keeps the included title binding. Invalidation, pending checks and
 * binding passes all work on the single bit in mDirtyFlags and forward to the title binding, so
 * both refresh together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;

import databinding.TitleBaseBinding;

/**
 * Hosts the included title_base layout at slot 1 and the enterprise RecyclerView at slot 2. It
 * binds no variables of its own.
 */
public final class AcEnterpriseListBinding extends RecyclerPageBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Sized 3 to match the slot count passed in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                new String[] {"title_base"},
                new int[] {1},
                new int[] {R.layout.title_base});
    }

    /**
     * Maps the rcv_enterprise id to slot 2, which the private constructor casts to RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_enterprise, 2);
    }

    /**
     * Starts as all ones; the constructor's final invalidateAll call replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
    public final TitleBaseBinding titleBase;

    public AcEnterpriseListBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns 3 slots: root at 0, title binding at 1,
        // list at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AcEnterpriseListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        titleBase = (TitleBaseBinding) bindings[1];
        // link the included title layout to this binding
        if (titleBase != null) {
            titleBase.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this object from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps this write consistent with the reads in hasPendingBindings and
        // executeBindings on other threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Refreshes the included title binding together with this one.
        titleBase.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included title binding has any.
        if (titleBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears flags. The included binding is driven on every pass, whichever bits were
            // set.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the title's pending bindings as part of this binding's pass.
        executeBindingsOn(titleBase);
    }
}
