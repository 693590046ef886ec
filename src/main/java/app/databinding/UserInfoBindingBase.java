/*
 * Abstract base holding a final avatar image reference, set by the constructor, and a mutable
 * UserInfoBean field; setUserInfo, which supplies that bean, is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.UserInfoBean;

public abstract class UserInfoBindingBase extends ViewDataBinding {

    public final ImageView ivAvatar;
    public UserInfoBean userInfo;

    public UserInfoBindingBase(Object bindingComponent, View root, ImageView ivAvatar) {
        super(0, root, bindingComponent);
        this.ivAvatar = ivAvatar;
    }

    public abstract void setUserInfo(UserInfoBean userInfo);

}
