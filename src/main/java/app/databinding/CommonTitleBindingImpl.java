/*
 * Shows the title of a CommonBean in a single TextView. The constructor maps the root and the
 * title view, clears their binding tags and calls invalidateAll(). setCommon() and invalidateAll()
 * set dirty bits and request a rebind, and executeBindings() clears the bits and writes the title.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.CommonBean;

public final class CommonTitleBindingImpl extends CommonTitleBinding {
    /**
     * Starts at -1 and is replaced by 2 when the constructor calls invalidateAll().
     */
    public long dirtyFlags = -1L;
    public final TextView tvTitle;

    public CommonTitleBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Two slots: 0 for the root LinearLayout and 1 for the title TextView.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private CommonTitleBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        super(root, bindingComponent);
        ((LinearLayout) objs[0]).setTag(null);
        this.tvTitle = (TextView) objs[1];
        this.tvTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setCommon(CommonBean bean) {
        this.common = bean;
        synchronized (this) {
            // Bit 1 marks the bean as changed. OR keeps a pending bit 2 set by invalidateAll().
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a rebind, so executeBindings() writes the title even before any bean is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object bean, int i2) {
        // Returns false because no fields are observed. Edits to the current bean's title need
        // another setCommon().
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and zeroed under the lock, so a set call arriving during the write starts a new
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = null;
        CommonBean bean = this.common;
        long changed = dirtyFlags & 3L;
        // A null bean leaves title null, and that null is still passed to setText below.
        if (changed != 0L && bean != null) {
            title = bean.title;
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
}
