/*
 * Base binding that holds a UserInfoBean variable, set by subclasses through setUserInfo(), and
 * keeps no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.UserInfoBean;

public abstract class UserInfoBinding extends ViewDataBinding {
    public UserInfoBean userInfo;

    public UserInfoBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }

    public abstract void setUserInfo(UserInfoBean userInfo);
}
