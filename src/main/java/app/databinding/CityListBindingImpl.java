/*
 * Fills the city list binding from its layout. mapBindings() puts the root in slot 0 and the three
 * views listed in sViewsWithIds in slots 1 to 3, and the constructor hands them to the superclass
 * in its own argument order. With no variables, one flag bit tracks pending work: invalidateAll()
 * sets it and schedules a rebind, and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;

public final class CityListBindingImpl extends CityListBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.total_city_lv, 3);
    }

    public long dirtyFlags;

    public CityListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, CityListBindingImpl.sViewsWithIds));
    }

    private CityListBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The slots are reordered here: 2 is the text field, 1 the back image and 3 the list.
        super(bindingComponent, root, (EditText) bindings[2], (ImageView) bindings[1], (ListView) bindings[3]);
        this.dirtyFlags = -1L;
        final LinearLayout llBase = (LinearLayout) bindings[0];
        llBase.setTag(null);
        // Registering the binding on the root under R.id.dataBinding lets
        // DataBindingUtil.getBinding() return it for that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int variableId, Object data, int fieldId) {
        return false;
    }

    /**
     * True from construction until executeBindings() clears the flag.
     */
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
            dirtyFlags = 0L;
        }
    }
}
