/*
 * Shows a picture, a name and a time line from one TrainBean. setTrainBean() and invalidateAll()
 * set dirty bits and request a rebind. executeBindings() takes a copy of the bits and clears them;
 * if either was set, it loads the picture, writes the name and writes the time after a fixed
 * prefix. hasPendingBindings() reports any bit not yet handled.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.TrainBean;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.common.util.CommonUtils;

public final class TrainItemBinding extends TrainBinding  {
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces it with 0x2.
     */
    public long mDirtyFlags = -1;
    public final TextView nameText;
    public final ImageView picture;
    public final TextView timeText;
    public TrainItemBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots with no include or id map: the root layout, the picture, the name text and
        // the time text.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    // The views are mapped once, before the superclass is built
    private TrainItemBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout)bindings[0]).setTag((Object)null);
        this.picture = (ImageView)bindings[1];
        this.picture.setTag((Object)null);
        this.nameText = (TextView)bindings[2];
        this.nameText.setTag((Object)null);
        this.timeText = (TextView)bindings[3];
        this.timeText.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String picsUrl;
        String name;
        String format;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TrainBean trainBean = this.trainBean;
        // 0x1 comes from setTrainBean and 0x2 from invalidateAll(). Views are written on the first pass and
        // after each new bean.
        final long changedFlags = dirtyFlags & 0x3L;
        final String s = null;
        if(changedFlags != 0L) {
            String time;
            if(trainBean != null) {
                time = trainBean.time;
                name = trainBean.name;
                picsUrl = trainBean.pics_url;
            }
            else {
                picsUrl = null;
                name = null;
                // s is a null constant, so time is null here.
                time = s;
            }
            // The time text is the fixed prefix followed by time. With a null bean, StringBuilder
            // appends the four characters null after the prefix.
            final StringBuilder sb = new StringBuilder();
            sb.append("\u6709\u6548\u622a\u6b62\u671f\uff1a");
            sb.append(time);
            format = sb.toString();
        }
        else {
            picsUrl = null;
            name = null;
            // format stays null when no change bit is set, but nothing is written on such a pass.
            format = s;
        }
        if(changedFlags != 0L) {
            // With a null bean, the picture and the name get null, while the time text still
            // carries its prefix.
            CommonUtils.loadRoundedImage(this.picture, picsUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.timeText, format);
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
