/*
 * Shows a user's profile screen with two pager pages, a personal info page and a score page, both
 * given the id from the launching intent's "extra_id" extra. A radio group and the ViewPager2 are
 * kept in step by one listener in each direction. initNetRequest asks the presenter's loadUserInfo
 * for that id. The result arrives in onHttpResultSuccess, which first hands it to the info page
 * and then stores it and binds it to the header. The stored user info later supplies the
 * enterprise id when the enterprise name is tapped.
 */
package com.norlaro.exam.activity.erp;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.mine.EnterpriseInfoAc;
import com.norlaro.exam.bean.UserInfoBean;

import exam.adapter.ExamFragmentAdapter;
import app.databinding.UserInfoBaseBinding;
import presenter.EnterprisePresenter;
import app.mine.PersonInfoFragment;
import app.mine.PersonalScoreFragment;

import java.util.ArrayList;

public class PersonalActivity extends BaseActivity {
    /**
     * Id of the user to display. getIntentData sets it, and initView and initNetRequest read it,
     * so it must be filled before either of them runs.
     */
    public String extraId;
    public UserInfoBean userInfo;
    /**
     * Kept so onHttpResultSuccess can forward the loaded user info to the info page. It is
     * assigned only in initView.
     */
    public PersonInfoFragment infoFragment;

    public static final int DEFAULT_TAB = 0;

    @Override
    public final BasePresenter createPresenter() {
        return new EnterprisePresenter(this);
    }

    @Override
    public final void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        extraId = bundle.getString("extra_id");
    }


    @Override
    public final int getLayoutId() {
        return R.layout.fm_mine;
    }

    @Override
    public final void initView() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        // Page 0 of the pager. Each page gets its own Bundle carrying the same id under
        // "extra_id".
        PersonInfoFragment tabFragment = new PersonInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_id", extraId);
        tabFragment.setArguments(bundle);
        infoFragment = tabFragment;
        fragments.add(tabFragment);

        Fragment scoreFragment = new PersonalScoreFragment();
        Bundle scoreArgs = new Bundle();
        scoreArgs.putString("extra_id", extraId);
        scoreFragment.setArguments(scoreArgs);
        fragments.add(scoreFragment);

        ((UserInfoBaseBinding) mBinding).pager.setAdapter(new ExamFragmentAdapter(this, fragments));

        ((UserInfoBaseBinding) mBinding).cover.setVisibility(View.GONE);
        ((UserInfoBaseBinding) mBinding).avatar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initNetRequest() {
        ((EnterprisePresenter) mPresenter).loadUserInfo(extraId);
    }

    @Override
    public final void initViewListener() {
        ((UserInfoBaseBinding) mBinding).pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 checks the first radio button and every other position checks the
                // second, which matches a pager of exactly two pages.
                switch (position) {
                    case DEFAULT_TAB:
                        ((UserInfoBaseBinding) mBinding).radioFirst.setChecked(true);
                        break;
                    default:
                        ((UserInfoBaseBinding) mBinding).radioSecond.setChecked(true);
                        break;
                }
            }
        });

        ((UserInfoBaseBinding) mBinding).radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_score moves the pager to page 1, the score page. Ids other than rb_person and
                // rb_score are ignored.
                switch (checkedId) {
                    case R.id.rb_person:
                        ((UserInfoBaseBinding) mBinding).pager.setCurrentItem(DEFAULT_TAB);
                        break;
                    case R.id.rb_score:
                        ((UserInfoBaseBinding) mBinding).pager.setCurrentItem(1);
                        break;
                }
            }
        });

        ((UserInfoBaseBinding) mBinding).avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar view acts as a back button on this screen.
                onBackPressed();
            }
        });

    }

    @Override
    public final void onClick(int viewId) {
        super.onClick(viewId);
        switch (viewId) {
            case R.id.tv_enterprise_name:
                // userInfo stays null until the user info response arrives, so a tap before then
                // does nothing.
                if (userInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_id", userInfo.enterprise_id);
                    startActivity(EnterpriseInfoAc.class, bundle);
                }
                break;
        }
    }

    @Override
    public final void onHttpResultSuccess(String serviceFlag, Object bean) {
        super.onHttpResultSuccess(serviceFlag, bean);

        // The response goes to the info page before it is cast below. infoFragment is only set in
        // initView, so initView must run before any response arrives.
        infoFragment.onHttpResultSuccess(serviceFlag, bean);

        // Every success result is cast to UserInfoBean whatever its serviceFlag, so this screen
        // handles only the user info response.
        userInfo = (UserInfoBean) bean;
        ((UserInfoBaseBinding) mBinding).setUserInfo(userInfo);
    }
}
