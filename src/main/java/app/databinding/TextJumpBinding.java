/*
 * Binds a layout with one text view and ignores the text bean its base class declares: setTextBean
 * does nothing, and executeBindings only clears the dirty flags. The constructor finds the view by
 * id, hands it to the base class and calls invalidateAll. invalidateAll sets bit 0x2 and asks for
 * a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.TextBean;

public final class TextJumpBinding extends AbstractTextBeanTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is found by id. There are two slots in all, with the root at slot 0.
        sViewsWithIds.put(R.id.tv_jump, 1);
    }

    public TextJumpBinding(@NonNull View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // the views are mapped before the superclass receives them
    private TextJumpBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The text view from slot 1 goes to the base class, which holds the field.
        super(bindingComponent, root, (TextView) bindings[1]);
        RelativeLayout view0 = (RelativeLayout) bindings[0];
        view0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() runs last, after every view is stored. It replaces the all-ones initial flags with
        // 0x2.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // From here hasPendingBindings stays true until executeBindings zeroes the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // this layout does not bind the text bean
    @Override
    public final void setTextBean(@Nullable TextBean textBean) {
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
