/*
 * Binds a certificate screen: an image, a time text and an included white title bar, with the
 * image and time both taken from one UserInfoBean. Setting the bean or calling invalidateAll()
 * sets a dirty bit and requests a rebind. executeBindings() then takes a copy of the bits and
 * clears them under the lock. If either bit was set, it reloads the image and rewrites the time
 * text, and on every pass it hands the work on to the title binding. hasPendingBindings() and
 * invalidateAll() likewise cover both this binding and the title.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.UserInfoBean;

import androidx.databinding.adapters.TextViewBindingAdapter;
import databinding.TitleBaseWhiteBinding;
import image.ImageLoader;

public final class CertificateBinding extends UserInfoBinding  {
    /**
     * Four view slots. Slot 3 is filled by the title_base_white include, so mapBindings puts that
     * include's binding, not a plain view, at index 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Binding of the included title. Rebinding, invalidation and pending checks on this binding
     * are all passed on to it.
     */
    public final TitleBaseWhiteBinding mboundView1;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces it with 0x2 before the
     * first pass.
     */
    public long mDirtyFlags = -1;
    public final ImageView certificateImage;
    public final TextView certificateTime;
    public CertificateBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
        // The mapped array holds the root layout at 0, the image at 1, the time text at 2 and the
        // title binding at 3.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, CertificateBinding.sIncludes, null));
    }
    // The views are mapped once, before the superclass is built
    private CertificateBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        super(root, bindingComponent);
        this.mboundView1 = (TitleBaseWhiteBinding)bindings[3];
        if(this.mboundView1 != null) {
            // Links the include back to this binding, so rebind requests from the title are routed
            // through here.
            this.mboundView1.mContainingBinding = this;
        }
        final LinearLayout rootLayout = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings used to find this view.
        rootLayout.setTag((Object)null);
        this.certificateImage = (ImageView)bindings[1];
        this.certificateImage.setTag((Object)null);
        this.certificateTime = (TextView)bindings[2];
        this.certificateTime.setTag((Object)null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the view later.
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
        String certificate = null;
        final UserInfoBean userInfo = this.userInfo;
        // Bit 0x1 is set by setUserInfo and 0x2 by invalidateAll(), so the views are written on the first pass
        // and after every new user info.
        final long changedFlags = dirtyFlags & 0x3L;
        String certificateTime = null;
        // A null userInfo leaves both strings null, so on a dirty pass the image loader gets a
        // null URL and the time text is set to null.
        if(changedFlags != 0L && userInfo != null) {
            certificateTime = userInfo.certificate_time;
            certificate = userInfo.certificate;
        }
        if(changedFlags != 0L) {
            ImageLoader.load(this.certificateImage, certificate);
            TextViewBindingAdapter.setText(this.certificateTime, certificateTime);
        }
        // Runs even when this binding's own bits are zero, so pending title changes are still
        // applied.
        executeBindingsOn(this.mboundView1);
    }
    @Override
    public final boolean hasPendingBindings() {
        // True when this binding has any dirty bit; otherwise the answer comes from the title
        // binding.
        dirty:
        {
            synchronized(this) {
                if(this.mDirtyFlags != 0L) {
                    break dirty;
                }
            }
            if(this.mboundView1.hasPendingBindings()) {
                return true;
            }
            else {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        // The title is reset as well, so both redraw on the next pass.
        this.mboundView1.invalidateAll();
        this.requestRebind();
    }
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed here, so no field change can mark this binding dirty.
        return false;
    }
    @Override
    public final void setUserInfo(final UserInfoBean userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Property id 6 is reported to listeners before the rebind is scheduled.
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(4)).setIncludes(new String[] { "title_base_white" }, new int[] { 3 }, new int[] { R.layout.title_base_white });
    }
}
