/*
 * Lists training videos with spacing between rows. The presenter fetches the "video" list and
 * onHttpResultSuccess hands it to VideoAdapter. A tap opens ExamTrainActivity and passes the
 * tapped TrainBean in a bundle under "extra_bean". The adapter is built in initView, so initView
 * has to run before the listener is attached and before any result arrives.
 */
package exam.fragment;

import android.os.Bundle;

import com.common.app.base.BaseFragment;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.exam.ExamTrainActivity;
import com.norlaro.exam.activity.exam.TrainDataAc;
import com.norlaro.exam.bean.TrainBean;

import app.databinding.RecyclerBindingBase;
import decoration.SpaceItemDecoration;
import exam.presenter2.SignPresenter;
import util.ListUtils;

import java.util.List;

public class TrainVideoFragment extends BaseFragment {

    public VideoAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fm_train_video;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new SignPresenter(this);
    }

    /**
     * Same request as the file tab, but with the "video" key: six on the exam home, all on the
     * materials screen.
     */
    @Override
    public final void initNetRequest() {
        ((SignPresenter) mPresenter).getSign("video", mContext instanceof TrainDataAc ? 0 : 6);
    }

    @Override
    public final void initView() {
        // 增加控件之间的间隔
        ((RecyclerBindingBase) mBinding).rvList.addItemDecoration(new SpaceItemDecoration(ListUtils.dpToPx(10.0F)));

        adapter = new VideoAdapter();
        ((RecyclerBindingBase) mBinding).rvList.setAdapter(adapter);
    }

    @Override
    public final void initViewListener() {
        adapter.itemClickListener = (adapter, view, position) -> {
            TrainBean bean = (TrainBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            // The whole bean is passed as a Serializable, so the next screen receives every field
            // of the item without making another request.
            bundle.putSerializable("extra_bean", bean);
            startActivity(ExamTrainActivity.class, bundle);
        };
    }

    @Override
    public final void onHttpResultSuccess(String url, Object result) {
        super.onHttpResultSuccess(url, result);
        // The result is cast to List<TrainBean> without a check and replaces the adapter's current
        // list.
        adapter.setList((List<TrainBean>) result);
    }
}
