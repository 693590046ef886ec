/*
 * Lists the user's exam pass certificates. The UserInfoBean from extra_bean supplies its exam_cert
 * list to an ExamCertifyAdapter on the page's RecyclerView. No network request is made, so all
 * data comes from the intent.
 */
package com.norlaro.exam.activity.mine;

import compat.ColorCompat;
import android.os.Bundle;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.UserInfoBean;

import app.databinding.AbstractRecyclerBinding;
import app.main.StatusBarUtil;
import presenter.EnterprisePresenter;

/**
 * 考试证书
 */
public class ExamCertifyAc extends BaseActivity {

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
            userInfo = (UserInfoBean) bundle.getSerializable("extra_bean");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ac_exam_certify;
    }

    @Override
    public final void initView() {
        // 状态栏深色模式
        StatusBarUtil.setStatusBarColor(this, ColorCompat.getColor(this, R.color.color_white));
        StatusBarUtil.setStatusBarDarkMode(this, true);
        initBaseTitle("考试合格证书");
        // Without a bean the title is still set but no adapter is attached, so the list shows
        // nothing.
        if (userInfo == null) return;
        // exam_cert is passed as is; the adapter treats each element as a
        // UserInfoBean.ExamCertify.
        ExamCertifyAdapter adapter = new ExamCertifyAdapter(userInfo.exam_cert);
        ((AbstractRecyclerBinding) mBinding).rcv.setAdapter(adapter);
    }

    @Override
    public final void initViewListener() {

    }

    @Override
    public final void initNetRequest() {

    }
}
