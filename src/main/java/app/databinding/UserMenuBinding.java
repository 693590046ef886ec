/*
 * Abstract base for a user menu binding. It holds a UserInfoBean in userInfo and three menu rows
 * given by a subclass, and leaves setUserInfo() abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.UserInfoBean;

public abstract class UserMenuBinding extends ViewDataBinding {
    public UserInfoBean userInfo;
    public final LinearLayout firstMenu;
    public final LinearLayout secondMenu;
    public final LinearLayout thirdMenu;

    /**
     * The three LinearLayout rows are stored in the order passed.
     */
    public UserMenuBinding(Object bindingComponent, View rootView, LinearLayout firstMenu, LinearLayout secondMenu, LinearLayout thirdMenu) {
        super(0, rootView, bindingComponent);
        this.firstMenu = firstMenu;
        this.secondMenu = secondMenu;
        this.thirdMenu = thirdMenu;
    }

    public abstract void setUserInfo(UserInfoBean bean);
}
