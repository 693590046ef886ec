/*
 * Settings screen. initNetRequest loads the user's info, which is bound to the layout when it
 * arrives. Clicks open the share, feedback and about screens, log out directly, or ask through
 * MessageDialog before calling closeAccount. A closeAccount success shows a toast and logs out,
 * and every other success is taken as a UserInfoBean.
 */
package com.norlaro.exam.activity.mine.set;

import com.common.app.base.BaseActivity;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.UserInfoBean;

import app.databinding.UserInfoBindingBase;
import app.privacy.MessageDialog;
import presenter.EnterprisePresenter;
import app.privacy.DialogCallback;

/**
 * 设置: the user's avatar, share, feedback, about, close account (asks first) and logout.
 */
public class SettingAc extends BaseActivity<UserInfoBindingBase, EnterprisePresenter> {

    @Override
    public final EnterprisePresenter createPresenter() {
        return new EnterprisePresenter(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ac_setting;
    }

    @Override
    public final void initView() {
        initBaseTitle("设置");
    }

    @Override
    public final void initViewListener() {
        for (int id : new int[]{R.id.tv_share, R.id.tv_feed_back, R.id.tv_about_us, R.id.ll_logout_forever, R.id.btn_logout}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public final void initNetRequest() {
        mPresenter.loadUserInfo(null);
    }

    @Override
    public final void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.tv_share) {
            startActivity(ShareAc.class);
        } else if (viewId == R.id.tv_feed_back) {
            startActivity(FeedBackAc.class);
        } else if (viewId == R.id.tv_about_us) {
            startActivity(AboutUsAc.class);
        } else if (viewId == R.id.ll_logout_forever) {
            // Only confirm is overridden, so choosing cancel sends nothing.
            new MessageDialog(this).showMessage("注销账号", "注销后账号和考试记录将被删除，无法恢复", "取消", "注销", new DialogCallback() {
                @Override
                public void confirm() {
                    mPresenter.closeAccount();
                }
            });
        } else if (viewId == R.id.btn_logout) {
            logout();
        }
    }

    @Override
    public final void onHttpResultSuccess(String url, Object result) {
        // The closeAccount reply is told apart by its url, and everything else is cast to
        // UserInfoBean.
        if ("closeAccount".equals(url)) {
            showToast("账号已注销");
            // Logout happens only on this success path, after the server has answered the close
            // request.
            logout();
        } else {
            mBinding.setUserInfo((UserInfoBean) result);
        }
    }
}
