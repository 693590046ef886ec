/*
 * Binds a UserInfoBean to a user header: an avatar image, the name shown in two TextViews, and a
 * phone number. The settings icon is found by id into slot 5 and given to the superclass. The
 * other views come from tagged slots 1 to 4 and have their tags cleared. setUserInfo() and
 * invalidateAll() set dirty bits and request a rebind, and executeBindings() takes and clears them
 * under the lock and writes all four views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.common.util.CommonUtils;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.UserInfoBean;

public final class UserAvatarBindingImpl extends UserAvatarBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Only the settings icon is found by id; it has no bound value.
        VIEW_IDS.put(R.id.iv_setting, 5);
    }

    public final ImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvUserName;
    public final TextView tvPhone;
    public long dirtyFlags = -1L;

    public UserAvatarBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots, one past the highest index 5.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private UserAvatarBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        super(bindingComponent, root, (ImageView) objs[5]);
        ((LinearLayout) objs[0]).setTag(null);
        this.ivAvatar = (ImageView) objs[1];
        this.ivAvatar.setTag(null);
        this.tvName = (TextView) objs[2];
        this.tvName.setTag(null);
        this.tvUserName = (TextView) objs[3];
        this.tvUserName.setTag(null);
        this.tvPhone = (TextView) objs[4];
        this.tvPhone.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 2, so the first pass writes every view even when no bean has been set.
        invalidateAll();
    }

    @Override
    public final void setUserInfo(UserInfoBean bean) {
        this.userInfo = bean;
        synchronized (this) {
            // Bit 1 marks the bean as changed. Bit 2 from invalidateAll() stays until executeBindings() runs.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: bit 2 alone rewrites every view, so a pending bit 1 adds
            // nothing.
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
        // Nothing is observed, so bean edits appear only after setUserInfo() or invalidateAll().
        return false;
    }

    @Override
    public final void executeBindings() {
        String text;
        String title;
        String phone;
        long dirtyFlags;
        synchronized (this) {
            // Locked read-and-clear: a setUserInfo() during the writes below sets new bits for a
            // later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserInfoBean userInfoBean = this.userInfo;
        text = null;
        long changed = dirtyFlags & 3L;
        // Fields are copied only when a bit is set and a bean exists. Otherwise all three stay
        // null, and if a bit was set the views receive null; for example, flags of 2 with no bean
        // give changed = 2 and null for each view.
        if (changed != 0L && userInfoBean != null) {
            text = userInfoBean.avatars;
            title = userInfoBean.name;
            phone = userInfoBean.phone;
        } else {
            title = null;
            phone = null;
        }
        if (changed != 0L) {
            CommonUtils.loadHeadImage(this.ivAvatar, text);
            TextViewBindingAdapter.setText(this.tvName, title);
            // The same name value goes to both tvName and tvUserName.
            TextViewBindingAdapter.setText(this.tvUserName, title);
            TextViewBindingAdapter.setText(this.tvPhone, phone);
        }
    }
}
