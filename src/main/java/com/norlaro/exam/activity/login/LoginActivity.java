/*
 * Logs in a student or a supervisor. Extras supply the role and industry id. The LoginViewModel
 * holds a LiveData LoginBean that the layout is bound to, pre-filled with the last stored phone
 * number. A checkbox switches the role, and updateRoleUi rewrites the title and labels to match.
 * The login button checks the agreement box and both fields, then shows a loading dialog. It then
 * posts phone, password, type and industry id through LoginApiClient. LoginSubscriber feeds the
 * response into the view model's LiveData, where LoginResultObserver reacts to loginResult.
 */
package com.norlaro.exam.activity.login;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.app.base.BaseModel;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.common.WebViewActivity;
import com.norlaro.exam.bean.LoginBean;

import api.LoginApiClient;

import compat.ColorCompat;

import config.AppBuildConfig;

import app.databinding.SettingsBinding;

import widget.LoadingDialog;

import java.util.HashMap;

import mvvm.BaseViewModel;
import mvvm.BaseVmActivity;

import observer.LoginResultObserver;

import repository.LoginSubscriber;

import app.main.AppManager;
import util.SharedPrefsUtil;
import app.main.StatusBarUtil;

import viewmodel.LoginViewModel;
import viewmodel.LoginViewModelFactory;

/**
 * 企业/监管人员 登录
 */
public class LoginActivity extends BaseVmActivity {

    public static final int DEFAULT_LOGIN_TAB = 0;


    /**
     * Kept so the registration screen receives the same role and industry extras.
     */
    public Bundle extras;
    /**
     * Only the value supervise selects the supervisor layout; any other value, null included, is
     * treated as a student.
     */
    public String loginType;
    public String industryId;

    @Override
    public final void getIntentData() {
        extras = getIntent().getExtras();
        if (extras != null) {
            loginType = extras.getString("login_type");
            industryId = extras.getString("login_industry_id");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ac_login_enterprise;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setStatusBarColor(this, ColorCompat.getColor(this, R.color.color_white));
        StatusBarUtil.setStatusBarDarkMode(this, true);
        // The role UI is set before the bindings are filled, based on the role taken from the
        // intent.
        updateRoleUi();
        LoginBean loginBean = new LoginBean();
        // The account field is pre-filled from the phone number saved under last_phone_num.
        loginBean.setAccount(SharedPrefsUtil.Holder.INSTANCE.getString("last_phone_num"));
        ((LoginViewModel) mViewModel).login.setValue(loginBean);
        ((LoginViewModel) mViewModel).login.observe(this, new Observer<LoginBean>() {
            @Override
            public void onChanged(LoginBean bean) {
                ((SettingsBinding) mBinding).setSettings((LoginViewModel) mViewModel);
            }
        });
        ((LoginViewModel) mViewModel).loginResult.observe(this, new LoginResultObserver(this));
    }

    @Override
    public final void initViewListener() {
        ((SettingsBinding) mBinding).checkBoxTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked box means supervise and unchecked means enterprise. updateRoleUi then
                // calls setChecked with the same state, and CompoundButton does not notify
                // listeners when the state is unchanged, so this does not loop.
                loginType = isChecked ? "supervise" : "enterprise";
                updateRoleUi();
            }
        });
    }

    @Override
    public final void initNetRequest() {

    }

    // 协议、登录、找回密码、注册
    @Override
    public final void onClick(int id) {
        super.onClick(id);
        String url, title;
        switch (id) {
            case R.id.btn_login:
                // The agreement checkbox must be ticked before anything else is checked or sent.
                if (!((SettingsBinding) mBinding).checkBoxOne.isChecked()) {
                    showToast("请先同意相关协议");
                } else if (TextUtils.isEmpty(((LoginViewModel) mViewModel).login.getValue().getAccount()) ||
                        TextUtils.isEmpty(((LoginViewModel) mViewModel).login.getValue().getPwd())) {
                    // Either an empty account or an empty password stops the attempt here.
                    showToast("请输入账号和密码");
                } else {
                    try {
                        // loadingCount goes up on every attempt, even when a dialog is already
                        // showing.
                        this.loadingCount++;
                        if (!isFinishing()) {
                            // A new dialog is built only when none exists or the last one is
                            // hidden, so repeated taps do not stack dialogs.
                            if (this.loadingDialog == null || !this.loadingDialog.isShowing()) {
                                View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
                                LoadingDialog dialog = new LoadingDialog(this);
                                ((TextView) view.findViewById(R.id.tipTextView)).setText("加载中...");
                                dialog.setContentView(view);
                                // Back can dismiss the dialog, but a touch outside it cannot.
                                dialog.setCancelable(true);
                                dialog.setCanceledOnTouchOutside(false);
                                this.loadingDialog = dialog;
                                dialog.show();
                            }
                        }
                    } catch (Exception e) {
                        // A failure while showing the dialog is only printed, and the request
                        // below is still sent.
                        e.printStackTrace();
                    }
                    LoginViewModel viewModel = (LoginViewModel) mViewModel;
                    String account = viewModel.login.getValue().getAccount();
                    String pwd = viewModel.login.getValue().getPwd();
                    MutableLiveData<LoginBean> loginResult = viewModel.loginResult;
                    MutableLiveData<BaseModel> baseModel = viewModel.baseModel;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("phone", account);
                    map.put("password", pwd);
                    // loginType and industryId go into the request as they are, so either may be
                    // null when the screen was opened without extras.
                    map.put("type", loginType);
                    map.put("id", industryId);
                    // The call runs on the io scheduler and its result is delivered on the main
                    // thread. LoginSubscriber is given the account along with the baseModel and
                    // loginResult LiveData.
                    LoginApiClient.Holder.INSTANCE.getService().login(map)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginSubscriber(baseModel, account, loginResult));
                }
                break;
            case R.id.tv_regist:
                // Registration receives the original extras, so the role and industry chosen
                // earlier carry over.
                AppManager.openActivity(this, RegistAc.class, extras);
                break;
            case R.id.tv_forget_pwd:
                AppManager.openActivity(this, ForgetPwdAc.class, null);
                break;
            case R.id.tv_agreement:
                // The agreement and privacy pages are built by appending a path to the configured
                // base URL.
                url = AppBuildConfig.baseUrl() + "user_content";
                title = "用户协议";
                WebViewActivity.start(this, title, url);
                break;
            case R.id.tv_privacy:
                url = AppBuildConfig.baseUrl() + "user_text";
                title = "隐私政策";
                WebViewActivity.start(this, title, url);
                break;
        }

    }

    /**
     * Switches the title, the checkbox state and label, and the visibility of textView between the
     * supervisor and student layouts; textView is shown only for students.
     */
    public final void updateRoleUi() {
        if ("supervise".equals(loginType)) {
            initBaseTitle(false, "监管人员登陆");
            ((SettingsBinding) mBinding).checkBoxTwo.setChecked(true);
            ((SettingsBinding) mBinding).checkBoxTwo.setText("切换为学员");
            ((SettingsBinding) mBinding).textView.setVisibility(View.GONE);
        } else {
            initBaseTitle(false, "学员登陆");
            ((SettingsBinding) mBinding).checkBoxTwo.setChecked(false);
            ((SettingsBinding) mBinding).checkBoxTwo.setText("切换为监管人员");
            ((SettingsBinding) mBinding).textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final BaseViewModel createViewModel() {
        // The factory lets ViewModelProvider construct LoginViewModel, and the provider returns
        // the same instance to this activity across configuration changes.
        final LoginViewModelFactory factory = new LoginViewModelFactory();
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, factory);
        return viewModelProvider.get(LoginViewModel.class);
    }
}
