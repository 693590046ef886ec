/*
 * Shows one answer option as a key text and a value text. setOption stores the option and sets
 * dirty bit 0x1, and invalidateAll sets 0x2; each then asks for a rebind. executeBindings takes
 * and clears the flags under the lock, and writes both texts when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.net.RespTestQuestionBean;

public final class OptionItemBinding extends OptionsBinding {

    @NonNull
    public final TextView mboundView2;

    public OptionItemBinding(@NonNull View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // With no id table, every bound view is located from its layout tag. Three slots cover the
        // root and the two text views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // the views are mapped before the superclass receives them
    private OptionItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 is the key text, passed up as tvKey. Slot 2 is the value text, kept in this
        // class.
        super(bindingComponent, root, (TextView) bindings[1]);
        LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);

        TextView view2 = (TextView) bindings[2];
        this.mboundView2 = view2;
        this.mboundView2.setTag(null);

        this.tvKey.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags together under the lock means a setter that runs
            // during the pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RespTestQuestionBean.Options option = mOption;
        String valueOptionString = null;
        String keyOptionString = null;

        // Mask 0x3 covers flag 0 (option) and flag 1 (invalidateAll()). A null option leaves both texts null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (option != null) {
                // read Option.value
                valueOptionString = option.value;
                // read Option.key
                keyOptionString = option.key;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, valueOptionString);
            // TextViewBindingAdapter leaves a view untouched when the new text matches its current
            // text.
            TextViewBindingAdapter.setText(this.tvKey, keyOptionString);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setOption(@Nullable RespTestQuestionBean.Options option) {
        // The option reference is written outside the lock; only the flag update is synchronized.
        this.mOption = option;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified with id 3 before the rebind is scheduled.
        notifyPropertyChanged(3);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Option
        flag 1 (0x2L): null
    flag mapping end*/
}
