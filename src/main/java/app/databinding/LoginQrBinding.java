/*
 * Binds a TextBean to a QR code image and a login text on a framed login screen, while the back
 * ImageView goes to the base class. setTextBean stores the bean and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings clears both under the lock before loading the QR
 * image with Glide and setting the text.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.TextBean;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class LoginQrBinding extends AbstractTextBeanImageBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the back button is found by id, in slot 3. The QR image and login text are tagged
        // views in slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
    }

    public long mDirtyFlags = -1L;
    public final ImageView ivQrcode;
    public final TextView tvLoginText;

    public LoginQrBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LoginQrBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        ivQrcode = (ImageView) bindings[1];
        ivQrcode.setTag(null);
        tvLoginText = (TextView) bindings[2];
        tvLoginText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A full refresh is pending from construction, so the first pass runs Glide and sets the
        // text even if no bean has been set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit. 0x1 is set by setTextBean, and executeBindings() acts on either.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final void setTextBean(TextBean textBean) {
        this.textBean = textBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextBean textBean = this.textBean;
        String textBeanQrcode = null;
        // The login text is a Spanned, so any spans in it reach the TextView. With a null bean,
        // both values stay null.
        Spanned textBeanLoginText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (textBean != null) {
                // read textBean.qrcode
                textBeanQrcode = textBean.qrcode;
                // read textBean.loginText
                textBeanLoginText = textBean.getLogin_text();
            }
        }
        // Every pass with bit 0x1 or 0x2 starts a new Glide load into ivQrcode using the view's
        // context, so each setTextBean call issues a request.
        if ((dirtyFlags & 0x3L) != 0) {
            // load the QR code image, falling back to the default image
            com.bumptech.glide.Glide.with(ivQrcode.getContext())
                    .load(textBeanQrcode).setDiskCacheStrategy(DiskCacheStrategy.DEFAULT).placeholder(R.drawable.img_default).error(R.drawable.img_default)
                    .into(ivQrcode);
            TextViewBindingAdapter.setText(this.tvLoginText, textBeanLoginText);
        }
    }
}
