/*
 * Shows one test question, taken from the fragment arguments under "extra_bean", together with its
 * options, and records taps by toggling is_select on the option objects. getIntentData has to run
 * before initView, which reads the question and builds the adapter. initView has to run before
 * initViewListener, which needs that adapter. The question, the options field and the adapter all
 * share the same option objects, so changing a flag and refreshing the adapter updates the rows.
 * The tvQuestion view is made visible when the question is already marked wrong, or when a type
 * "1" answer differs from the correct one.
 */
package exam.fragment;

import android.text.TextUtils;
import android.view.View;

import com.common.app.base.BaseFragment;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.net.RespTestQuestionBean;

import app.databinding.AbstractTestQuestionBinding;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import util.ListUtils;

import java.util.List;

public class QuestionFragment extends BaseFragment<AbstractTestQuestionBinding, BasePresenter> {

    public RespTestQuestionBean.TestQuestionBean question;

    public OptionAdapter optionAdapter;

    public List<RespTestQuestionBean.Options> options;

    public String questionType;

    public String answer;

    @Override
    public final void getIntentData() {
        question = (RespTestQuestionBean.TestQuestionBean) getArguments().getSerializable("extra_bean");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fm_exam_question;
    }

    @Override
    public final BasePresenter createPresenter() {
        return null;
    }

    @Override
    public final void initNetRequest() {

    }

    @Override
    public final void initView() {
        if (question == null) return;
        mBinding.setTestQuestion(question);
        // This is the same list object that is handed to the adapter below, so the click handler's
        // flag changes are exactly what the adapter draws.
        options = question.options;
        questionType = question.type;
        answer = question.answer;

        optionAdapter = new OptionAdapter(question.options);
        mBinding.rcvOptions.setAdapter(optionAdapter);

        // Example: a type "1" question with a stored user answer "B" and a correct answer "A"
        // shows tvQuestion as soon as it opens. An empty stored answer leaves tvQuestion hidden.
        if (question.is_wrong || ("1".equals(questionType) && ListUtils.isNotEmpty(question.getUserAnswerStr()) && !question.getUserAnswerStr().equals(answer))) {
            mBinding.tvQuestion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initViewListener() {
        // Without a question initView made no adapter, so there is nothing to listen to.
        if (optionAdapter == null) return;
        optionAdapter.itemClickListener = new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // A question already marked wrong is read-only, so taps change nothing and nothing
                // is redrawn.
                if (question.is_wrong) return;
                if ("1".equals(questionType)) {
                    // A type "1" question takes a pick only while no user answer has been
                    // recorded.
                    if (!TextUtils.isEmpty(question.getUserAnswerStr())) {
                        return;
                    }
                    // A wrong pick reveals tvQuestion at once. Nothing here hides it again after a
                    // later correct pick.
                    if (!((RespTestQuestionBean.Options) adapter.getItem(i)).key.equals(answer)) {
                        mBinding.tvQuestion.setVisibility(View.VISIBLE);
                    }
                    // Single choice: the tapped option toggles and every other option is cleared,
                    // so at most one option is selected. Example: with options A, B and C and B
                    // selected, tapping C leaves only C selected; tapping C again leaves none
                    // selected.
                    for (int x = 0; x < options.size(); x++) {
                        if (x == i) {
                            if (!options.get(x).is_select) {
                                options.get(x).is_select = true;
                            } else {
                                options.get(x).is_select = false;
                            }
                        } else {
                            options.get(x).is_select = false;
                        }
                    }
                } else {
                    // For other types only the tapped option toggles and the rest keep their
                    // state, so several options can be selected at once.
                    for (int x = 0; x < options.size(); x++) {
                        if (x == i) {
                            if (options.get(i).is_select) {
                                options.get(i).is_select = false;
                            } else {
                                options.get(i).is_select = true;
                            }
                        }
                    }
                }
                // A full refresh is used because, in single choice, several flags can change on
                // one tap.
                optionAdapter.notifyDataSetChanged();
            }
        };
    }
}
