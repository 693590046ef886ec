/*
 * Shows a picture and a name from one TrainBean. setTrainBean() and invalidateAll() set dirty bits
 * and request a rebind. executeBindings() takes a copy of the bits and clears them; if either bit
 * was set, it loads the bean's picture URL through CommonUtils and writes the name.
 * hasPendingBindings() reports any bit not yet handled.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.TrainBean;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.common.util.CommonUtils;

public final class TrainImageBinding extends TrainBinding2  {
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces it with 0x2.
     */
    public long mDirtyFlags = -1;
    public final TextView nameText;
    public final ImageView picture;
    public TrainImageBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
        // No include or id map is passed; mapBindings fills the three slots (frame root, picture,
        // name) without one.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    // The views are mapped once, before the superclass is built
    private TrainImageBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        // The parent takes the view first, then the component.
        super(root, bindingComponent);
        ((FrameLayout)bindings[0]).setTag((Object)null);
        this.picture = (ImageView)bindings[1];
        this.picture.setTag((Object)null);
        this.nameText = (TextView)bindings[2];
        this.nameText.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TrainBean trainBean = this.trainBean;
        // 0x1 comes from setTrainBean and 0x2 from invalidateAll(). Either bit reloads the picture and
        // rewrites the name.
        final long changedFlags = dirtyFlags & 0x3L;
        String name = null;
        String picsUrl;
        String s = null;
        if(changedFlags != 0L) {
            if(trainBean != null) {
                picsUrl = trainBean.pics_url;
                name = trainBean.name;
            }
            else {
                picsUrl = null;
                // With a null bean, name is copied from the null picsUrl, so both are null.
                name = picsUrl;
            }
            // s carries the URL to the loader and stays null on a pass with no change bits.
            s = picsUrl;
        }
        else {
            picsUrl = null;
        }
        if(changedFlags != 0L) {
            CommonUtils.loadRoundedImage(this.picture, s);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so field changes are ignored.
        return false;
    }
    @Override
    public final void setTrainBean(final TrainBean trainBean) {
        this.trainBean = trainBean;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Property id 4 is reported before the rebind is scheduled.
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }
}
