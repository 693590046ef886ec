/*
 * Binds a form screen with an included title bar, a content input and a submit button, and no
 * bound data of its own. The title's binding is linked back to this one, so its rebind requests go
 * through here. executeBindings clears this binding's bit and runs the title's pending bindings.
 * hasPendingBindings reports work pending in either binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import databinding.TitleBaseBinding;
import com.norlaro.exam.R;

public final class SubmitFormBinding extends SubmitEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the title_base include, slot 2 the content input and slot 3 the button, with
        // the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            new String[] {"title_base"},
            new int[] {1},
            new int[] {R.layout.title_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
    }
    public final TitleBaseBinding titleInclude;

    public SubmitFormBinding(@NonNull View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // the views are mapped before the superclass receives them
    private SubmitFormBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The base constructor takes the button first, so slot 3 is passed before slot 2 here.
        super(bindingComponent, root, (Button) bindings[3], (EditText) bindings[2]);
        this.titleInclude = (TitleBaseBinding) bindings[1];
        // the included title binding belongs to this one
        if (this.titleInclude != null) {
            // Once linked, requestRebind on the title forwards to this binding.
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
        // Needs titleInclude to be non-null, as invalidateAll also does.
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
