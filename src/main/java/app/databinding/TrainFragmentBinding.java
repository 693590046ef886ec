/*
 * Binds a fragment layout that holds an included white title bar, a MagicIndicator and a
 * ViewPager2. The included title bar has its own binding, which is linked back to this one so its
 * rebind requests come through here. invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's own flag and also cover the title bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norlaro.exam.R;

import databinding.TitleBaseWhiteBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TrainFragmentBinding extends TabIndicatorPagerBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;
    public final TitleBaseWhiteBinding titleBar;

    static {
        // The size 4 matches the binding array: slot 0 is the root, 1 the included title layout, 2
        // the indicator and 3 the pager.
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        includes = includedLayouts;
        String[] layouts = {"title_base_white"};
        int[] indexes = {1};
        int[] layoutIds = {R.layout.title_base_white};
        includedLayouts.setIncludes(layouts, indexes, layoutIds);
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.magic_indicator_train, 2);
        sparseIntArray.put(R.id.vp_fragment_train, 3);
    }

    public TrainFragmentBinding(View view, DataBindingComponent dataBindingComponent) {
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewIds);
        super(dataBindingComponent, view, (MagicIndicator) bindings[2], (ViewPager2) bindings[3]);
        TitleBaseWhiteBinding titleBaseWhiteBinding = (TitleBaseWhiteBinding) bindings[1];
        this.titleBar = titleBaseWhiteBinding;
        ViewDataBinding viewDataBinding = titleBaseWhiteBinding;
        if (viewDataBinding != null) {
            // Setting the containing binding makes the child send its rebind requests to this
            // binding, so the child updates in this binding's pass.
            viewDataBinding.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the title bar's pending bindings inside this pass, so parent and child update
        // together.
        executeBindingsOn(this.titleBar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here too, even when this
        // binding's own flag is clear.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The child is invalidated too, so the next pass rebinds the whole title bar and not only
        // this layout.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
