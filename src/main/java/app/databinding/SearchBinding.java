/*
 * Binds a search screen whose only bound content is an included title bar; the search input and
 * list are found by id and passed to the parent. This binding's single dirty bit is set by
 * invalidateAll() and cleared by executeBindings(). Every pass, reset and pending check also
 * reaches the title binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;

import databinding.TitleBaseBinding;

public final class SearchBinding extends SearchListBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The search input is at slot 2 and the list at slot 3; slot 1 is the include and slot 0 the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TitleBaseBinding mboundView1;
    public long mDirtyFlags = -1;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        (sViewsWithIds = new SparseIntArray()).put(R.id.et_search, 2);
        SearchBinding.sViewsWithIds.put(R.id.rcv_notice, 3);
        // Declares the title_base include at slot 1.
        SearchBinding.sIncludes.setIncludes(new String[] { "title_base" }, new int[] { 1 }, new int[] { R.layout.title_base });
    }
    public SearchBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, SearchBinding.sIncludes, SearchBinding.sViewsWithIds));
    }
    // The views are mapped once, before the superclass is built
    private SearchBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (EditText)bindings[2], (RecyclerView)bindings[3]);
        this.mboundView1 = (TitleBaseBinding)bindings[1];
        if(this.mboundView1 != null) {
            // The title's rebind requests now go through this binding.
            this.mboundView1.mContainingBinding = this;
        }
        final LinearLayout rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no own expressions, so the flag is cleared and the title then does its own
            // work.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.mboundView1);
    }
    @Override
    public final boolean hasPendingBindings() {
        // Pending if this flag is set; otherwise pending only if the title has pending work.
        dirty:
        {
            synchronized(this) {
                if(this.mDirtyFlags != 0L) {
                    break dirty;
                }
            }
            if(this.mboundView1.hasPendingBindings()) {
                return true;
            }
            else {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        // Resetting this binding also calls invalidateAll() on the included title binding.
        this.mboundView1.invalidateAll();
        this.requestRebind();
    }
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so field changes are ignored.
        return false;
    }
}
