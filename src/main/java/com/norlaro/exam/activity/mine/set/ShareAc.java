/*
 * Share screen. It loads the user text of the logged-in industry through ExamPresenter and binds
 * the returned TextBean; the back icon finishes the screen.
 */
package com.norlaro.exam.activity.mine.set;

import com.common.app.base.BaseActivity;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.TextBean;

import app.databinding.AbstractTextBeanImageBinding;
import app.main.SecurePrefs;
import exam.presenter.ExamPresenter;

/**
 * 分享应用: the download QR code and its text.
 */
public class ShareAc extends BaseActivity<AbstractTextBeanImageBinding, ExamPresenter> {

    @Override
    public final ExamPresenter createPresenter() {
        return new ExamPresenter(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ac_share;
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initViewListener() {
        mBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public final void initNetRequest() {
        // Same request as AboutUsAc; the industry id comes from the login stored in SecurePrefs.
        mPresenter.loadUserText(SecurePrefs.SingletonHolder.instance.getString("login_industry_id"));
    }

    @Override
    public final void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public final void onHttpResultSuccess(String url, Object result) {
        // Any success is cast to TextBean, since this is the only request the screen makes.
        mBinding.setTextBean((TextBean) result);
    }
}
