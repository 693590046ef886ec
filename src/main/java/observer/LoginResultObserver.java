/*
 * Finishes a successful login: saves two choices from the login screen in SecurePrefs, then
 * switches to the main screen.
 */
package observer;

import androidx.lifecycle.Observer;

import com.norlaro.exam.activity.MainActivity;
import com.norlaro.exam.activity.login.LoginActivity;
import com.norlaro.exam.bean.LoginBean;

import app.main.SecurePrefs;

/**
 * After login: keeps the identity and industry logged in with, opens the main screen and closes the login.
 */
public final class LoginResultObserver implements Observer<LoginBean> {
    private final LoginActivity activity;

    public LoginResultObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(LoginBean bean) {
        SecurePrefs.SingletonHolder.instance.putString("login_type", activity.loginType);
        SecurePrefs.SingletonHolder.instance.putString("login_industry_id", activity.industryId);
        // The prefs are written first so the main screen can read them; finishing afterwards drops
        // the login screen from the back stack.
        activity.startActivity(MainActivity.class);
        activity.finish();
    }
}
