/*
 * Binds a layout made of an included white title bar and one RecyclerView, with no variables of
 * its own. The included layout gets its own binding. This class forwards invalidateAll,
 * hasPendingBindings and executeBindings to it, so the title is refreshed and reported as pending
 * together with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;

import databinding.TitleBaseWhiteBinding;

public final class ExamCertifyListBinding extends AbstractRecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Three slots: the root, the included title binding in slot 1, and the RecyclerView in
        // slot 2, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                new String[] {"title_base_white"},
                new int[] {1},
                new int[] {R.layout.title_base_white});
    }

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_exam_certify, 2);
    }

    public long mDirtyFlags = -1L;
    public final TitleBaseWhiteBinding titleBaseWhite;

    public ExamCertifyListBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ExamCertifyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2]);
        titleBaseWhite = (TitleBaseWhiteBinding) bindings[1];
        // link the included title layout to this binding
        if (titleBaseWhite != null) {
            // The parent link lets rebind requests from the title binding go through this binding.
            titleBaseWhite.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        titleBaseWhite.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title alone is enough to return true, even when this binding's own
        // flag is clear.
        if (titleBaseWhite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The binding's own flag is cleared first, then the title binding runs its own pending
        // bindings.
        executeBindingsOn(titleBaseWhite);
    }
}
