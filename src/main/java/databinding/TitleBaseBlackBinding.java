/*
 * Ties the black title bar layout's root to this binding; the only state is a dirty flag, and
 * since nothing is bound, a rebind just resets it.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;

/**
 * Binds the title bar layout title_base_black: its root only, nothing is bound; the screens find the bar's
 * views by id.
 */
public final class TitleBaseBlackBinding extends ViewDataBinding {
    public long dirtyFlags = -1L;

    /**
     * Passes zero observable fields, so onFieldChange never gets a field to react to and always
     * answers false.
     */
    public TitleBaseBlackBinding(View root, DataBindingComponent bindingComponent) {
        super(0, root, bindingComponent);
        ((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Set to 1 before requestRebind, so hasPendingBindings reports true until executeBindings
        // runs.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
