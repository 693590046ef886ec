/*
 * Menu page of the profile screen: it loads nothing itself and waits for a parent to pass in user
 * info through onHttpResultSuccess. It then binds that info and uses it, or the user id from its
 * arguments, as extras for three detail screens.
 */
package app.mine;

import android.os.Bundle;

import com.common.app.base.BaseFragment;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.mine.CertifyDetailAc;
import com.norlaro.exam.activity.mine.ExamCertifyAc;
import com.norlaro.exam.activity.mine.ExamRecordAc;
import com.norlaro.exam.bean.UserInfoBean;

import app.databinding.UserMenuBinding;
import presenter.EnterprisePresenter;

public class PersonInfoFragment extends BaseFragment {
    public UserInfoBean userInfo;
    /**
     * Read from the "extra_id" argument; stays null when the fragment has no arguments.
     */
    public String userId;

    @Override
    public final BasePresenter createPresenter() {
        return new EnterprisePresenter(this);
    }

    @Override
    public final void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            this.userId = getArguments().getString("extra_id");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fm_person_info;
    }

    @Override
    public final void initNetRequest() {
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initViewListener() {
        ((UserMenuBinding) this.mBinding).secondMenu.setOnClickListener(this);
        ((UserMenuBinding) this.mBinding).firstMenu.setOnClickListener(this);
        ((UserMenuBinding) this.mBinding).thirdMenu.setOnClickListener(this);
    }

    @Override
    public final void onClick(int viewId) {
        Bundle bundle;
        Class<?> cls;
        super.onClick(viewId);
        // The certificate detail and exam certificate screens get userInfo under "extra_bean", and
        // exam records get userId under "extra_id". Either value may still be null, and any other
        // id returns before starting a screen.
        if (viewId == R.id.ll_certify_detail) {
            bundle = new Bundle();
            bundle.putSerializable("extra_bean", this.userInfo);
            cls = CertifyDetailAc.class;
        } else if (viewId == R.id.ll_exam_record) {
            bundle = new Bundle();
            bundle.putString("extra_id", this.userId);
            cls = ExamRecordAc.class;
        } else if (viewId != R.id.ll_exam_certify) {
            return;
        } else {
            bundle = new Bundle();
            bundle.putSerializable("extra_bean", this.userInfo);
            cls = ExamCertifyAc.class;
        }
        startActivity(cls, bundle);
    }

    @Override
    public final void onHttpResultSuccess(String str, Object obj) {
        super.onHttpResultSuccess(str, obj);
        // A result that arrives before the binding exists, or a null result, is dropped and leaves
        // userInfo unchanged.
        if (obj != null && this.mBinding != null) {
            this.userInfo = (UserInfoBean) obj;
            ((UserMenuBinding) this.mBinding).setUserInfo(this.userInfo);
        }
    }
}
