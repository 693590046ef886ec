/*
 * Abstract binding base for a user profile layout. It exposes an avatar image, a cover image, a
 * nickname text, a RadioGroup with two RadioButtons and a ViewPager2, and it holds the
 * UserInfoBean being shown. Subclasses implement setUserInfo to store the bean and refresh the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norlaro.exam.bean.UserInfoBean;

public abstract class UserInfoBaseBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final ImageView cover;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RadioGroup radioGroup;
    public final TextView nickname;
    /**
     * The only non-final field; the views are fixed once the constructor runs.
     */
    public UserInfoBean userInfo;
    public final ViewPager2 pager;

    public UserInfoBaseBinding(Object obj, View view, ImageView imageView, ImageView imageView2, RadioButton radioButton, RadioButton radioButton2, RadioGroup radioGroup, TextView textView, ViewPager2 viewPager2) {
        super(0, view, obj);
        this.avatar = imageView;
        this.cover = imageView2;
        this.radioFirst = radioButton;
        this.radioSecond = radioButton2;
        this.radioGroup = radioGroup;
        this.nickname = textView;
        this.pager = viewPager2;
    }

    public abstract void setUserInfo(UserInfoBean userInfoBean);
}
