/*
 * Abstract base for a user header binding. It holds a UserInfoBean in userInfo and the settings
 * icon, and leaves setUserInfo() to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.UserInfoBean;

public abstract class UserAvatarBinding extends ViewDataBinding {
    public UserInfoBean userInfo;
    public final ImageView ivSetting;

    public UserAvatarBinding(Object bindingComponent, View rootView, ImageView ivSetting) {
        super(0, rootView, bindingComponent);
        this.ivSetting = ivSetting;
    }

    public abstract void setUserInfo(UserInfoBean bean);
}
