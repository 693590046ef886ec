/*
 * Binds a search screen that includes the title_base layout and exposes a search EditText and a
 * RecyclerView through the superclass. It binds no data of its own. invalidateAll() and
 * hasPendingBindings() also reach the included title binding, and executeBindings() only clears
 * its flag and runs that binding's pending work. The constructor links the title binding back to
 * this one so its rebind requests go through here.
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

public final class LawSearchBindingImpl extends SearchBaseBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Four slots in total, with title_base placed in slot 1 under the root.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(new String[]{"title_base"}, new int[]{1}, new int[]{R.layout.title_base});

        VIEW_IDS = new SparseIntArray();
        // The search field and the list are found by id into slots 2 and 3.
        VIEW_IDS.put(R.id.et_search, 2);
        VIEW_IDS.put(R.id.rcv_law, 3);
    }

    public final TitleBaseBinding titleBinding;
    public long dirtyFlags = -1L;

    public LawSearchBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private LawSearchBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        super(bindingComponent, root, (EditText) objs[2], (RecyclerView) objs[3]);
        this.titleBinding = (TitleBaseBinding) objs[1];
        if (this.titleBinding != null) {
            // With mContainingBinding set, a rebind requested by the title binding is passed up to
            // this binding instead of being scheduled on its own.
            this.titleBinding.mContainingBinding = this;
        }
        ((LinearLayout) objs[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The included binding is reset too, so its views are rewritten on the next pass.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object bean, int i2) {
        // Nothing is observed here, so false is returned.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views of its own are written. Only the flag is cleared before executeBindingsOn(titleBinding) is
            // called.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(titleBinding);
    }
}
