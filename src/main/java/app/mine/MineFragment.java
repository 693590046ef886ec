/*
 * Profile screen with a two-page ViewPager2, person info on page 0 and scores on page 1, kept in
 * step with a radio group in both directions. It requests user info once network setup runs. Each
 * result is stored, bound to the header layout and passed on to the person-info page, which makes
 * no request of its own. Clicks on the settings icon and on the enterprise name open other
 * screens.
 */
package app.mine;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.common.app.base.BaseFragment;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.mine.EnterpriseInfoAc;
import com.norlaro.exam.activity.mine.set.SettingAc;
import com.norlaro.exam.bean.UserInfoBean;

import exam.adapter.ExamFragmentAdapter;
import app.databinding.UserInfoBaseBinding;
import presenter.EnterprisePresenter;

import java.util.ArrayList;

public class MineFragment extends BaseFragment {
    /**
     * Kept from initView so that results can be forwarded; it is null until initView runs.
     */
    public PersonInfoFragment personInfoFragment;
    /**
     * Null until the first successful result, so enterprise-name clicks do nothing before then.
     */
    public UserInfoBean userInfo;

    @Override
    public final BasePresenter createPresenter() {
        return new EnterprisePresenter(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fm_mine;
    }

    @Override
    public final void initNetRequest() {
        ((EnterprisePresenter) this.mPresenter).loadUserInfo(null);
    }

    @Override
    public final void initView() {
        // List order fixes the page indexes that the radio listener and the page callback rely on.
        ArrayList<Fragment> arrayList = new ArrayList<>();
        PersonInfoFragment personInfoFragment = new PersonInfoFragment();
        this.personInfoFragment = personInfoFragment;
        arrayList.add(personInfoFragment);
        arrayList.add(new PersonalScoreFragment());
        ((UserInfoBaseBinding) this.mBinding).pager.setAdapter(new ExamFragmentAdapter(this.mContext, arrayList));
    }

    @Override
    public final void initViewListener() {
        ((UserInfoBaseBinding) this.mBinding).nickname.setOnClickListener(this);
        ((UserInfoBaseBinding) this.mBinding).cover.setOnClickListener(this);
        ((UserInfoBaseBinding) this.mBinding).pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int position) {
                CompoundButton compoundButton;
                // Page 0 checks the first radio button; every other index checks the second.
                if (position == 0) {
                    compoundButton = ((UserInfoBaseBinding) MineFragment.this.mBinding).radioFirst;
                } else {
                    compoundButton = ((UserInfoBaseBinding) MineFragment.this.mBinding).radioSecond;
                }
                compoundButton.setChecked(true);
            }
        });
        ((UserInfoBaseBinding) this.mBinding).radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // rb_person shows page 0, rb_score shows page 1, and any other id is ignored.
                if (checkedId != R.id.rb_person) {
                    if (checkedId != R.id.rb_score) {
                        return;
                    }
                    ((UserInfoBaseBinding) MineFragment.this.mBinding).pager.setCurrentItem(1);
                    return;
                }
                ((UserInfoBaseBinding) MineFragment.this.mBinding).pager.setCurrentItem(0);
            }
        });
    }

    @Override
    public final void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId != R.id.iv_setting) {
            // Passes the loaded enterprise_id under "extra_id" to the enterprise info screen.
            if (viewId == R.id.tv_enterprise_name && this.userInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_id", this.userInfo.enterprise_id);
                startActivity(EnterpriseInfoAc.class, bundle);
                return;
            }
            return;
        }
        startActivity(SettingAc.class);
    }

    @Override
    public final void onHttpResultSuccess(String str, Object obj) {
        super.onHttpResultSuccess(str, obj);
        this.userInfo = (UserInfoBean) obj;
        ((UserInfoBaseBinding) this.mBinding).setUserInfo(this.userInfo);
        // Forwarding reuses the same result object, so the person-info page shows the same data as
        // the header.
        this.personInfoFragment.onHttpResultSuccess(str, this.userInfo);
    }
}
