package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;

/**
 * Binds a layout with only its root view, slot 0; nothing is bound, so the single flag only tracks
 * whether a() has run since f().
 */
public final class EmptyLinearBindingImpl extends EmptyLinearBinding {
    public long dirtyFlags;

    public EmptyLinearBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.h(bindingComponent, root, 1, null, null));
    }

    private EmptyLinearBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        this.dirtyFlags = -1L;
        LinearLayout llBase = (LinearLayout) bindings[0];
        llBase.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ending the constructor with f() leaves a new binding with pending work, so e() returns
        // true until a() runs.
        f();
    }

    @Override
    public final boolean i(int variableId, int fieldId, Object data) {
        return false;
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.k();
    }

    @Override
    public final void a() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
