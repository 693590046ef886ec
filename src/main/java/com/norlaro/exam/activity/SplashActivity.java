/*
 * Start screen that gates entry on a stored privacy flag. initNetRequest either schedules goOn
 * after two seconds or first shows a PrivacyDialog: its confirm saves the flag and schedules goOn,
 * and its cancel finishes the activity. goOn chooses login or main by whether a token is stored,
 * and the skip control calls it early.
 */
package com.norlaro.exam.activity;

import android.text.TextUtils;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;

import app.databinding.AbstractTextBeanTextBinding;
import app.main.SecurePrefs;
import app.privacy.PrivacyDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import app.privacy.DialogCallback;
import util.SharedPrefsUtil;

/**
 * The launcher. On the first start the privacy terms must be agreed to (refusing closes the app);
 * then, after a moment or on "skip", the main screen opens when logged in, else the login entry.
 */
public class SplashActivity extends BaseActivity<AbstractTextBeanTextBinding, BasePresenter> {
    private static final String PRIVACY_AGREED = "privacy_agreed";
    /**
     * Kept in a field so the same Runnable instance is posted and later removed. A fresh method
     * reference would not match in removeCallbacks.
     */
    private final Runnable goOn = this::goOn;
    /**
     * Set by the first goOn call, so a skip tap and the delayed post can't both navigate.
     */
    private boolean leaving;

    @Override
    public int getLayoutId() {
        return R.layout.ac_splash;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initViewListener() {
        mBinding.tvText.setOnClickListener(this);
    }

    @Override
    public void initNetRequest() {
        if ("1".equals(SharedPrefsUtil.Holder.INSTANCE.getString(PRIVACY_AGREED))) {
            mHandler.postDelayed(goOn, 2000);
            return;
        }
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.listener = new DialogCallback() {
            @Override
            public void confirm() {
                SharedPrefsUtil.Holder.INSTANCE.putString(PRIVACY_AGREED, "1");
                mHandler.postDelayed(goOn, 2000);
            }

            @Override
            public void cancel() {
                finish();
            }
        };
        dialog.show();
    }

    @Override
    public void onClick(int viewId) {
        if (viewId == R.id.tv_jump) {
            // Skip is ignored until the terms are agreed, so it cannot get past the dialog.
            if ("1".equals(SharedPrefsUtil.Holder.INSTANCE.getString(PRIVACY_AGREED))) {
                goOn();
            }
        } else {
            super.onClick(viewId);
        }
    }

    private void goOn() {
        if (leaving) {
            return;
        }
        leaving = true;
        // Drops the pending delayed call when skip got here first.
        mHandler.removeCallbacks(goOn);
        if (TextUtils.isEmpty(SecurePrefs.SingletonHolder.instance.getToken())) {
            ARouter.getInstance().build("/exam/login/EnterSelectActivity").navigation(this);
        } else {
            startActivity(MainActivity.class);
        }
        finish();
    }
}
