/*
 * Wraps a layout whose only bound content is an included title_base layout. The constructor takes
 * the included binding from slot 1 and links it back here, so its rebind requests pass through
 * this binding. invalidateAll() and hasPendingBindings() reach into it. executeBindings() only
 * clears the local flag and runs the included binding's pending work.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import databinding.TitleBaseBinding;

public final class TitleLayoutBindingImpl extends TitleLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Two slots: 0 for the root LinearLayout and 1 for the included title binding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES.setIncludes(new String[]{"title_base"}, new int[]{1}, new int[]{R.layout.title_base});
    }

    public final TitleBaseBinding titleBinding;
    public long dirtyFlags = -1L;

    public TitleLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, null));
    }

    private TitleLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        super(root, bindingComponent);
        this.titleBinding = (TitleBaseBinding) objs[1];
        if (this.titleBinding != null) {
            // Makes the title binding forward its rebind requests to this binding.
            this.titleBinding.mContainingBinding = this;
        }
        ((LinearLayout) objs[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. The included binding is reset as well before requestRebind() is called.
            this.dirtyFlags = 1L;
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
        // Returns true if either this flag or the included binding has work pending.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object bean, int i2) {
        // No observable fields exist here, so false is returned.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No views of its own are written. The flag is cleared and then executeBindingsOn(titleBinding) is
            // called.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(titleBinding);
    }
}
