/*
 * Abstract base that holds the current user info object, which subclasses set through setUserInfo
 * and read when binding. It holds no views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.UserInfoBean;

public abstract class UserInfoBinding3 extends ViewDataBinding {
    public UserInfoBean mUserInfo;

    public UserInfoBinding3(View _root, Object _bindingComponent) {
        super(0, _root, _bindingComponent);
    }

    public abstract void setUserInfo(@Nullable UserInfoBean userInfo);
}
