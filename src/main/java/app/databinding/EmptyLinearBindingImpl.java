package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;

/**
 * Binds a layout with only its root view, slot 0; nothing is bound, so the single flag only tracks
 * whether executeBindings() has run since invalidateAll().
 */
public final class EmptyLinearBindingImpl extends EmptyLinearBinding {
    public long dirtyFlags;

    public EmptyLinearBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private EmptyLinearBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        this.dirtyFlags = -1L;
        LinearLayout llBase = (LinearLayout) bindings[0];
        llBase.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ending the constructor with invalidateAll() leaves pending work, so hasPendingBindings() returns
        // true until executeBindings() runs.
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int variableId, Object data, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
