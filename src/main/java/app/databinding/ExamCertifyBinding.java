/*
 * Binds an ExamCertify bean to four TextViews. setCertify stores the bean and sets bit 0x1,
 * invalidateAll sets bit 0x2, and requestRebind later leads to executeBindings. That method takes
 * and clears the flags under the lock, then reads the title, content, cert time and time from the
 * bean and writes them to their views. When the bean is null, every view is cleared to null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.UserInfoBean;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ExamCertifyBinding extends AbstractExamCertifyBinding {

    public long mDirtyFlags = -1L;
    public final TextView tvExamCertTitle;
    public final TextView tvExamCertContent;
    public final TextView tvExamCertTime;
    public final TextView tvTime;

    public ExamCertifyBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // No id table is passed because all five views, the root and four texts, are found by
        // their binding tags in slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ExamCertifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        tvExamCertTitle = (TextView) bindings[1];
        // Clears the binding tag that mapBindings used to find this view; the same step follows
        // each TextView below.
        tvExamCertTitle.setTag(null);
        tvExamCertContent = (TextView) bindings[2];
        tvExamCertContent.setTag(null);
        tvExamCertTime = (TextView) bindings[3];
        tvExamCertTime.setTag(null);
        tvTime = (TextView) bindings[4];
        tvTime.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with a full refresh pending, so the first executeBindings fills the views even if
        // setCertify is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit. setCertify adds 0x1, and executeBindings() acts on either.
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
    public final void setCertify(UserInfoBean.ExamCertify certify) {
        this.certify = certify;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        // After setCertify on a fresh binding the flags are 0x3. They are copied and zeroed under
        // the lock, so a setter call during the rest of the pass marks a new rebind instead of
        // being lost. Since 0x3 & 0x3 is nonzero, the views are written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String certifyExamCertTitle = null;
        java.lang.String certifyExamCertContent = null;
        java.lang.String certifyExamCertTime = null;
        UserInfoBean.ExamCertify certify = this.certify;
        java.lang.String certifyTime = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (certify != null) {
                // read certify.getExamCertTime()
                certifyExamCertTime = certify.getExamCertTime();
                // read certify.getExamCertContent()
                certifyExamCertContent = certify.getExamCertContent();
                // read certify.time
                certifyTime = certify.time;
                // read certify.getExamCertTitle()
                certifyExamCertTitle = certify.getExamCertTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvExamCertTitle, certifyExamCertTitle);
            TextViewBindingAdapter.setText(this.tvExamCertContent, certifyExamCertContent);
            TextViewBindingAdapter.setText(this.tvExamCertTime, certifyExamCertTime);
            TextViewBindingAdapter.setText(this.tvTime, certifyTime);
        }
    }
}
