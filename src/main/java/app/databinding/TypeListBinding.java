/*
 * Binds a type list screen: an included title bar and one RecyclerView, with no bound data of its
 * own. The title's binding is linked back to this one, so its rebind requests go through here.
 * executeBindings clears this binding's bit and then runs the title's pending bindings.
 * hasPendingBindings counts pending work in the title too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import databinding.TitleBaseBinding;
import com.norlaro.exam.R;

public final class TypeListBinding extends RecyclerBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the title_base include at 1 and the type list at 2. The
        // include slot holds a binding object, not a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
            new String[] {"title_base"},
            new int[] {1},
            new int[] {R.layout.title_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_type, 2);
    }
    public final TitleBaseBinding titleInclude;

    public TypeListBinding(@NonNull View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // the views are mapped before the superclass receives them
    private TypeListBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        this.titleInclude = (TitleBaseBinding) bindings[1];
        // the included title binding belongs to this one
        if (this.titleInclude != null) {
            // After this link, requestRebind on the title forwards to this binding instead of
            // scheduling its own pass.
            this.titleInclude.mContainingBinding = this;
        }
        LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The title's pending bindings run in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(titleInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Requires titleInclude to be non-null, as invalidateAll does too.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // invalidateAll() is passed on to the include before this binding's requestRebind() runs.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
