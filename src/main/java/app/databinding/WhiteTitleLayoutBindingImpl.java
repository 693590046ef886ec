/*
 * Wraps a layout that includes the title_base_white layout beside a FrameLayout found by id. The
 * constructor takes the included binding from slot 1 and links it back here, so its rebind
 * requests pass through this binding. invalidateAll() and hasPendingBindings() reach into the
 * included binding. executeBindings() clears the local flag and runs that binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import databinding.TitleBaseWhiteBinding;

public final class WhiteTitleLayoutBindingImpl extends WhiteTitleLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Three slots: the root, the included white title in slot 1 and the frame layout in slot
        // 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(new String[]{"title_base_white"}, new int[]{1}, new int[]{R.layout.title_base_white});

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fm_layout, 2);
    }

    public final TitleBaseWhiteBinding titleBinding;
    public long dirtyFlags = -1L;

    public WhiteTitleLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private WhiteTitleLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        super(bindingComponent, root);
        // the fm_layout view is not kept; only its type is checked
        FrameLayout layout = (FrameLayout) objs[2];
        this.titleBinding = (TitleBaseWhiteBinding) objs[1];
        if (this.titleBinding != null) {
            // Makes the white title binding forward its rebind requests to this binding.
            this.titleBinding.mContainingBinding = this;
        }
        ((LinearLayout) objs[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1. Any nonzero value makes hasPendingBindings() true, and executeBindings()
            // clears it either way.
            this.dirtyFlags = 2L;
        }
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
        // Pending work in the white title binding also counts as pending here.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object bean, int i2) {
        // Nothing is observed, so false is returned.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No views of its own are written. After the flag is cleared, executeBindingsOn(titleBinding) is called.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(titleBinding);
    }
}
