/*
 * Binds an EnterpriseBean to a row of three views: an image loaded from the bean's picture URL and
 * two text views for the title and intro. setEnterprise stores the bean and sets a dirty bit, then
 * requestRebind schedules executeBindings. That pass takes and clears the dirty flags under the
 * lock, then pushes the bean's values into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.EnterpriseBean;

import androidx.databinding.adapters.TextViewBindingAdapter;
import image.ImageLoader;

public final class EnterpriseItemBinding extends EnterpriseBinding3 {
    /**
     * Bit 1 marks a new bean and bit 2 a full invalidation. Starting with all bits set keeps
     * hasPendingBindings true until the constructor resets the flags.
     */
    public long dirtyFlags = -1;
    public final ImageView picture;
    public final TextView title;
    public final TextView viewInfo;

    public EnterpriseItemBinding(View view, DataBindingComponent dataBindingComponent) {
        // Slot 0 is the root layout, slot 1 the image and slots 2 and 3 the two text views. Their
        // tags are cleared afterwards, which removes the markers used for this lookup.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null);
        super(view, dataBindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.picture = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.title = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[3];
        this.viewInfo = textView2;
        textView2.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String intro;
        String titleText;
        String picsUrl;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EnterpriseBean enterpriseBean = this.enterprise;
        // A null bean with a dirty flag still reaches the views below with null values. Example:
        // invalidateAll sets 2 and setEnterprise ORs in 1, giving 3; since 3 & 3 is non-zero, the
        // bean is bound.
        if ((dirty & 3) == 0 || enterpriseBean == null) {
            intro = null;
            titleText = null;
            picsUrl = null;
        } else {
            titleText = enterpriseBean.title;
            picsUrl = enterpriseBean.pics_url;
            intro = enterpriseBean.intro;
        }
        if ((dirty & 3) != 0) {
            ImageLoader.load(this.picture, picsUrl);
            TextViewBindingAdapter.setText(this.title, titleText);
            TextViewBindingAdapter.setText(this.viewInfo, intro);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked, so edits inside a bean that is already set only show
        // after setEnterprise is called again.
        return false;
    }

    @Override
    public final void setEnterprise(EnterpriseBean enterpriseBean) {
        this.enterprise = enterpriseBean;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells observers of this binding that the property changed, then schedules the pass that
        // copies the bean into the views.
        notifyPropertyChanged(4);
        requestRebind();
    }
}
