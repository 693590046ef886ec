/*
 * About screen. initView creates an UpdateManager, and initNetRequest asks ExamPresenter for the
 * user text of the logged-in industry; the TextBean it returns is bound to the layout. Four rows
 * share this activity as click listener, and onClick dispatches by view id to the update check or
 * to WebViewActivity pages built from baseUrl().
 */
package com.norlaro.exam.activity.mine.set;

import com.common.app.base.BaseActivity;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.common.WebViewActivity;
import com.norlaro.exam.bean.TextBean;

import app.databinding.TextBeanBinding;
import app.main.SecurePrefs;
import app.update.UpdateManager;
import config.AppBuildConfig;
import exam.presenter.ExamPresenter;

/**
 * 关于我们: the version, the about text, privacy and agreement pages, the website and the update check.
 */
public class AboutUsAc extends BaseActivity<TextBeanBinding, ExamPresenter> {
    public UpdateManager updateManager;

    @Override
    public final ExamPresenter createPresenter() {
        return new ExamPresenter(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ac_about_us;
    }

    @Override
    public final void initView() {
        initBaseTitle("关于我们");
        // Created here because onClick on ll_update needs it; it is tied to this activity.
        updateManager = new UpdateManager(this);
    }

    @Override
    public final void initViewListener() {
        for (int id : new int[]{R.id.ll_update, R.id.ll_privacy, R.id.ll_agreement, R.id.ll_website}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public final void initNetRequest() {
        mPresenter.loadUserText(SecurePrefs.SingletonHolder.instance.getString("login_industry_id"));
    }

    @Override
    public final void onClick(int viewId) {
        // Base handling runs first, then this screen's own ids. Unknown ids fall through
        // untouched.
        super.onClick(viewId);
        if (viewId == R.id.ll_update) {
            updateManager.checkUpdate();
        } else if (viewId == R.id.ll_privacy) {
            WebViewActivity.start(this, "隐私政策", AppBuildConfig.baseUrl() + "user_text");
        } else if (viewId == R.id.ll_agreement) {
            WebViewActivity.start(this, "用户协议", AppBuildConfig.baseUrl() + "user_content");
        } else if (viewId == R.id.ll_website) {
            WebViewActivity.start(this, "官方网站", AppBuildConfig.baseUrl());
        }
    }

    @Override
    public final void onHttpResultSuccess(String url, Object result) {
        // The result is cast without checking url, because loadUserText is the only request this
        // screen sends through its presenter.
        mBinding.setTextBean((TextBean) result);
    }
}
