/*
 * Shows the qualification certificate screen by handing the UserInfoBean passed under extra_bean
 * to the page's data binding. It makes no requests and sets no listeners.
 */
package com.norlaro.exam.activity.mine;

import compat.ColorCompat;
import android.os.Bundle;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.UserInfoBean;

import app.databinding.UserInfoBinding;
import app.main.StatusBarUtil;
import presenter.EnterprisePresenter;

/**
 * 资格证书
 */
public class CertifyDetailAc extends BaseActivity {

    /**
     * Read from the intent in getIntentData and passed to the binding in initView.
     */
    public UserInfoBean userInfo;

    @Override
    public final BasePresenter createPresenter() {
        return new EnterprisePresenter(this);
    }

    @Override
    public final void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when there are no extras or no extra_bean, and the binding then receives
            // null.
            userInfo = (UserInfoBean) bundle.getSerializable("extra_bean");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ac_certify_detail;
    }

    @Override
    public final void initView() {
        // 状态栏深色模式
        StatusBarUtil.setStatusBarColor(this, ColorCompat.getColor(this, R.color.color_white));
        StatusBarUtil.setStatusBarDarkMode(this, true);
        initBaseTitle("资格证书");
        ((UserInfoBinding) mBinding).setUserInfo(userInfo);
    }

    @Override
    public final void initViewListener() {

    }

    @Override
    public final void initNetRequest() {

    }
}
