/*
 * Lets the user choose a role (enterprise, admin or supervise) after an industry has been picked.
 * The radio group records the choice in selectedType. The commit button then opens the admin web
 * page for admin, or starts LoginActivity for the other roles. LoginActivity receives the incoming
 * extras, which carry login_industry_id, with login_type added. On start, the presenter loads role
 * text for the industry, and every success result is bound to the layout as a TextBean.
 */
package com.norlaro.exam.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.common.WebViewActivity;
import com.norlaro.exam.bean.TextBean;

import config.AppBuildConfig;

import app.databinding.TextChoiceBinding;

import exam.presenter.ExamPresenter;

import app.main.StatusBarUtil;

/**
 * 入口选择 身份
 *
 */
public class EnterSelectActivity extends BaseActivity {

    /**
     * Kept so the bundle that arrived can be passed on to the login screen.
     */
    public Bundle extras;
    public String industryId;
    // 选择的身份信息
    public String selectedType;


    @Override
    public final int getLayoutId() {
        return R.layout.ac_enter_select;
    }

    @Override
    public final void initView() {
        StatusBarUtil.applyTranslucentStatusBar(this, ((TextChoiceBinding) mBinding).textView);

    }

    @Override
    public final void initViewListener() {
        ((TextChoiceBinding) mBinding).radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the three buttons leave selectedType unchanged.
                switch (checkedId) {
                    case R.id.rb_enterprise:
                        selectedType = "enterprise";
                        break;
                    case R.id.rb_admin:
                        selectedType = "admin";
                        break;
                    case R.id.rb_supervise:
                        selectedType = "supervise";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public final void getIntentData() {
        super.getIntentData();
        extras = getIntent().getExtras();
        if (extras != null) {
            industryId = extras.getString("login_industry_id");
        }
    }

    @Override
    public final void onClick(int id) {
        super.onClick(id);
        if (id == R.id.btn_commit) {
            // selectedType stays null until a button is checked, so pressing commit first only
            // shows a prompt.
            if (TextUtils.isEmpty(selectedType)) {
                showToast("请选择身份类型");
            } else if ("admin".equals(selectedType)) {
                // 跳转到后台管理系统
                WebViewActivity.start(this, "", AppBuildConfig.adminUrl());
            } else {
                // A new bundle is made only when the screen was opened without extras, so
                // login_type always has somewhere to go.
                if (extras == null) {
                    extras = new Bundle();
                }
                // Writing into the received bundle forwards login_industry_id along with the
                // chosen role.
                extras.putString("login_type", selectedType);
                startActivity(LoginActivity.class, extras);
            }
        }
    }

    /**
     * industryId is null when no extras arrived, and it is passed to loadUserText as it is.
     */
    @Override
    public final void initNetRequest() {
        ((ExamPresenter) mPresenter).loadUserText(industryId);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ExamPresenter(this);
    }

    @Override
    public final void onHttpResultSuccess(String taskKey, Object data) {
        // Every success result is cast to TextBean and bound, whatever its taskKey.
        super.onHttpResultSuccess(taskKey, data);
        ((TextChoiceBinding) mBinding).setTextBean((TextBean) data);
    }

}
