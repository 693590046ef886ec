/*
 * Shows two lists for one exam type: exams, and training items. The type is read from the fragment
 * arguments and passed to both adapters and to the presenter requests. The presenter answers
 * through onHttpResultSuccess, keyed by "exam_list" or "exam_video_list", and each answer replaces
 * its list and refreshes its adapter. Taps on either list open the exam, training, document or
 * result screen for that row. The lifecycle order matters: initView must create the adapters
 * before initViewListener assigns their listeners.
 */
package exam.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.common.app.base.BaseFragment;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.common.WordFileViewActivity;
import com.norlaro.exam.activity.exam.ExamQuestionActivity;
import com.norlaro.exam.activity.exam.ExamResultActivity;
import com.norlaro.exam.activity.exam.ExamTrainActivity;
import com.norlaro.exam.bean.ExamBean;

import app.databinding.AbstractExamListBinding;
import exam.adapter.ExamAdapter;
import exam.adapter.ExamTrainAdapter;
import exam.presenter2.ExamPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:考试列表
 */
public class ExamListFragment extends BaseFragment {
    /**
     * Defaults to 0 when the arguments lack "extra_type". It is shared by both adapters and both
     * list requests.
     */
    public int examType;
    //考试列表
    public ArrayList<ExamBean> examList = new ArrayList<>();
    public ExamAdapter examListAdapter;

    //培训列表
    public ArrayList<ExamBean> videoList = new ArrayList<>();
    public ExamTrainAdapter videoListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fm_exam_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ExamPresenter(this);
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        if (getArguments() != null) {
            examType = getArguments().getInt("extra_type", 0);
        }
    }

    @Override
    public void initView() {
        examListAdapter = new ExamAdapter(examType, examList);
        ((AbstractExamListBinding) mBinding).rcvExam.setAdapter(examListAdapter);
        videoListAdapter = new ExamTrainAdapter(examType, videoList);
        ((AbstractExamListBinding) mBinding).rcvExamTrain.setAdapter(videoListAdapter);
    }

    @Override
    public void initNetRequest() {
        //获取考试列表
        ((ExamPresenter) mPresenter).getExamList(this.examType);
        ((ExamPresenter) mPresenter).getVideoList(this.examType);
    }

    @Override
    public void initViewListener() {
        examListAdapter.listener = (mode, position) -> {
            // Mode 0 starts the exam. Any other value opens the result screen.
            switch (mode) {
                case 0://参加考试
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_id", examList.get(position).id);
                    startActivity(ExamQuestionActivity.class, bundle);
                    break;
                default://查看结果
                    Bundle resultArgs = new Bundle();
                    resultArgs.putString("extra_id", examList.get(position).id);
                    resultArgs.putString("extra_title", examList.get(position).title);
                    startActivity(ExamResultActivity.class, resultArgs);
                    break;
            }
        };
        // Mode 0 opens the training content. Any other mode opens the result screen by class id,
        // with "extra_type" fixed at 1.
        videoListAdapter.listener = (mode, position) -> {
            ExamBean trainBean = videoList.get(position);
            if (trainBean == null) return;
            Bundle bundle = new Bundle();
            switch (mode) {
                case 0:
                    // A class_type of "1" opens the in-app training screen with the whole bean.
                    // Any other value, including null, opens the video field URL-encoded as the
                    // src parameter of the online Office document viewer.
                    if ("1".equals(videoList.get(position).class_type)) {
                        bundle.putSerializable("extra_bean", videoList.get(position));
                        startActivity(ExamTrainActivity.class, bundle);
                    } else {
                        WordFileViewActivity.start(mContext, "文件培训", "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(trainBean.video), trainBean.class_id);
                    }
                    break;
                default:
                    bundle.putString("extra_id", videoList.get(position).class_id);
                    bundle.putInt("extra_type", 1);
                    startActivity(ExamResultActivity.class, bundle);
                    break;
            }
        };
    }

    @Override
    public void onHttpResultSuccess(String url, Object object) {
        super.onHttpResultSuccess(url, object);
        // Unknown url keys are ignored. The unchecked casts rely on the presenter delivering a
        // List of ExamBean for these two keys.
        switch (url) {
            case "exam_list"://考试列表
                examList.clear();
                examList.addAll((List<ExamBean>) object);
                examListAdapter.notifyDataSetChanged();
                updateEmptyView();
                break;
            case "exam_video_list":
                videoList.clear();
                videoList.addAll((List<ExamBean>) object);
                videoListAdapter.notifyDataSetChanged();
                updateEmptyView();
                break;
        }
    }

    /**
     * The empty view shows only when both lists are empty. For example, with no exams but one
     * training item it stays hidden.
     */
    public void updateEmptyView() {
        if (examList.size() == 0 && videoList.size() == 0) {
            ((AbstractExamListBinding) mBinding).tvEmpty.setVisibility(View.VISIBLE);
        } else {
            ((AbstractExamListBinding) mBinding).tvEmpty.setVisibility(View.GONE);
        }
    }

}
