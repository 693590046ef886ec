/*
 * Resets a password through a verification code sent to a phone number. Tapping the code button
 * asks the presenter to send a code unless a countdown is already running. The countdown starts
 * only when the send_code request succeeds. Commit reads phone, code and new password from the
 * form and posts them as update_password. A success on that task shows a toast and closes the
 * screen.
 */
package com.norlaro.exam.activity.login;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.common.app.base.BaseMsgCodeActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;

import app.presenter.AccountPresenter;
import app.presenter.UpdatePasswordCallback;

import compat.ColorCompat;

import config.AppBuildConfig;

import app.databinding.FormBinding;

import java.util.HashMap;

import app.network.HttpClientProvider;

import app.main.StatusBarUtil;

public class ForgetPwdAc extends BaseMsgCodeActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.ac_forget_pwd;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setStatusBarColor(this, ColorCompat.getColor(this, R.color.color_white));
        StatusBarUtil.setStatusBarDarkMode(this, true);
        initBaseTitle("忘记密码");
        // The countdown is registered under the key forgetpwd and displayed in tvLabel.
        initCountdown("forgetpwd", ((FormBinding) mBinding).tvLabel);

    }

    @Override
    public final void initViewListener() {

    }

    @Override
    public final void initNetRequest() {

    }

    @Override
    public final BasePresenter<?> createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public final void onClick(int id) {
        super.onClick(id);
        if (id == R.id.tv_get_verify_code) {
            // While the countdown runs, taps on the code button are ignored, which prevents a
            // second code being requested early.
            if (!isRunCountdown())
                ((AccountPresenter) mPresenter).sendVerificationCode(AppBuildConfig.getText(((FormBinding) mBinding).etAddress));

        } else if (id == R.id.btn_commit) {
            AccountPresenter presenter = (AccountPresenter) mPresenter;
            // The form's fields are read as follows: the phone comes from etAddress, the code from
            // etPhone and the new password from etName.
            String phone = AppBuildConfig.getText(((FormBinding) mBinding).etAddress);
            String code = AppBuildConfig.getText(((FormBinding) mBinding).etPhone);
            String password = AppBuildConfig.getText(((FormBinding) mBinding).etName);
            HashMap<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("password", password);
            map.put("code", code);
            UpdatePasswordCallback callback = new UpdatePasswordCallback(presenter, presenter.getView());
            // The catch covers only exceptions thrown while the call is being set up; results
            // arrive later through the callback.
            try {
                // The request runs on the io scheduler and its result is observed on the main
                // thread, so the callback can touch views.
                HttpClientProvider.SingletonHolder.instance.apiService.postJson("update_password", map)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onHttpResultSuccess(String taskKey, Object data) {
        super.onHttpResultSuccess(taskKey, data);
        switch (taskKey) {
            case "send_code":
                // Starting the countdown only after the server confirms means a failed send leaves
                // the button usable.
                openCountDown(true);
                break;
            case "update_password":
                showToast("密码修改成功");
                // On success the screen is finished, which returns the user to whatever opened it.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onFinishTime() {
        // Both countdown hooks only delegate to the base class.
        super.onFinishTime();
    }

    @Override
    public final void onStartTime() {
        super.onStartTime();
    }
}
