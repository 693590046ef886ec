/*
 * Profile fragment that asks EnterprisePresenter for ERP user info when network requests start,
 * binds each successful result into the avatar layout, and opens the settings screen from the
 * settings icon.
 */
package app.mine;

import android.view.View;

import com.common.app.base.BaseFragment;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.mine.set.SettingAc;
import com.norlaro.exam.bean.UserInfoBean;

import app.databinding.UserAvatarBinding;
import presenter.EnterprisePresenter;

public class MineErpFragment extends BaseFragment {
    @Override
    public final BasePresenter createPresenter() {
        return new EnterprisePresenter(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fm_mine_erp;
    }

    @Override
    public final void initNetRequest() {
        ((EnterprisePresenter) this.mPresenter).loadErpUserInfo();
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initViewListener() {
        ((UserAvatarBinding) this.mBinding).ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineErpFragment.this.startActivity(SettingAc.class);
            }
        });
    }

    @Override
    public final void onHttpResultSuccess(String str, Object obj) {
        // Every successful result is cast to UserInfoBean, so a result of another type would fail
        // with a ClassCastException; the base class sees it first.
        super.onHttpResultSuccess(str, obj);
        ((UserAvatarBinding) this.mBinding).setUserInfo((UserInfoBean) obj);
    }
}
