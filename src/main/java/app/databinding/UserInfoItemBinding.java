/*
 * Shows a user info item as three texts: title, creation time and score. setUserInfo stores the
 * bean and sets bit 0x1, and invalidateAll sets bit 0x2; both request a rebind. executeBindings
 * takes and clears the flags under the lock. When either bit is set, it reads the three fields
 * once and writes them.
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
import com.norlaro.exam.bean.UserInfoBean;

public final class UserInfoItemBinding extends UserInfoBinding3 {

    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public UserInfoItemBinding(@NonNull View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // No id table is passed, so the root and all three text views come from their layout tags,
        // four slots in all.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // the views are mapped before the superclass is set up
    private UserInfoItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The base class takes no views, so the three text views are kept in this class's own
        // fields.
        super(root, bindingComponent);
        LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);

        TextView view1 = (TextView) bindings[1];
        this.mboundView1 = view1;
        this.mboundView1.setTag(null);

        TextView view2 = (TextView) bindings[2];
        this.mboundView2 = view2;
        this.mboundView2.setTag(null);

        TextView view3 = (TextView) bindings[3];
        this.mboundView3 = view3;
        this.mboundView3.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setUserInfo that
            // lands during the writes sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfoBean userInfo = mUserInfo;
        String titleString = null;
        String createdAtUserInfoString = null;
        String scoreUserInfoString = null;

        // Mask 0x3 covers flag 0 (setUserInfo) and flag 1 (invalidateAll()). For example, 0x1 after
        // setUserInfo gives 0x1 & 0x3 = 0x1, so all three views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves all three strings null, so each view is passed null text.
            if (userInfo != null) {
                // read UserInfo.created_at
                createdAtUserInfoString = userInfo.created_at;
                // read UserInfo.title
                titleString = userInfo.title;
                // read UserInfo.score
                scoreUserInfoString = userInfo.score;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Slot 1 shows the title, slot 2 the creation time and slot 3 the score.
            TextViewBindingAdapter.setText(this.mboundView1, titleString);
            TextViewBindingAdapter.setText(this.mboundView2, createdAtUserInfoString);
            TextViewBindingAdapter.setText(this.mboundView3, scoreUserInfoString);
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
    public final void setUserInfo(@Nullable UserInfoBean userInfo) {
        // The bean reference is written outside the lock; only the flag update is synchronized.
        this.mUserInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified with id 6 before the rebind is scheduled.
        notifyPropertyChanged(6);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): UserInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
