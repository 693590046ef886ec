/*
 * Binds a layout with no variables, so nothing is ever written to its views. The constructor maps
 * the root and one check box into slots, invalidateAll() sets the flag and schedules a rebind, and
 * executeBindings() only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;

import base.LoadBaseBinding;

public final class CheckBinding extends LoadBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Places the view with id cb_eat in slot 1 of the array mapBindings() fills.
        sViewsWithIds.put(R.id.cb_eat, 1);
    }

    public long dirtyFlags;

    public CheckBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CheckBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        // Replaced at once by the invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1L;
        final CheckBox cbAll = (CheckBox) bindings[1];
        final LinearLayout llBase = (LinearLayout) bindings[0];
        llBase.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int variableId, Object data, int fieldId) {
        // Returns false because no observable field is tracked, so a field change never asks for a
        // rebind.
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
