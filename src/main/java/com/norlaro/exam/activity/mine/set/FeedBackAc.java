/*
 * Feedback form. The submit button sends the trimmed text through
 * EnterprisePresenter.submitFeedback, and any success response shows a thank-you toast and closes
 * the screen.
 */
package com.norlaro.exam.activity.mine.set;

import android.text.TextUtils;

import com.common.app.base.BaseActivity;
import com.norlaro.exam.R;

import app.databinding.SubmitEditBinding;
import config.AppBuildConfig;
import presenter.EnterprisePresenter;

/**
 * 意见反馈: sends the text to the server; empty text is refused.
 */
public class FeedBackAc extends BaseActivity<SubmitEditBinding, EnterprisePresenter> {

    @Override
    public final EnterprisePresenter createPresenter() {
        return new EnterprisePresenter(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ac_feed_back;
    }

    @Override
    public final void initView() {
        initBaseTitle("意见反馈");
    }

    @Override
    public final void initViewListener() {
        mBinding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public final void initNetRequest() {
    }

    @Override
    public final void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.btn_submit) {
            // getText trims, so text of only spaces counts as empty and is refused with a toast.
            String content = AppBuildConfig.getText(mBinding.etContent);
            if (TextUtils.isEmpty(content)) {
                showToast("请输入反馈内容");
            } else {
                mPresenter.submitFeedback(content);
            }
        }
    }

    @Override
    public final void onHttpResultSuccess(String url, Object result) {
        // There is no url check: submitFeedback is the only request here, so any success means the
        // feedback was sent.
        showToast("提交成功，感谢您的反馈");
        finish();
    }
}
