/*
 * Runs a timed exam: it loads a paper's questions, shows one fragment per question in a
 * ViewPager2, counts down the paper's time and submits the answers. initNetRequest posts the exam
 * id to "v1/exam_title_list". That response builds the pages, fills the position counters and
 * starts countdownTask on mHandler. The page callback keeps currentIndex and the previous and next
 * buttons in step with the pager. The answer sheet dialog lets the user jump to a question, or
 * submit with position -1. Submitting calls the presenter's addAnswers with the elapsed time, and
 * the "v1/add_answer" response opens ExamResultActivity and closes this screen.
 */
package com.norlaro.exam.activity.exam;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.net.RespTestQuestionBean;
import com.norlaro.exam.bean.net.RespTestQuestionBean.TestQuestionBean;

import exam.adapter.ExamFragmentAdapter;
import compat.ColorCompat;
import app.databinding.ExamPagerBindingBase;
import app.privacy.AnswerSheetDialog;
import app.privacy.MessageDialog;
import exam.fragment.QuestionFragment;
import exam.fragment.QuestionInputFragment;
import app.network.HttpClientProvider;
import exam.presenter2.ExamPresenter;
import exam.presenter2.ExamTitleListObserver;
import app.privacy.DialogCallback;
import app.main.StatusBarUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import util.ListUtils;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 考卷试题
 */
public class ExamQuestionActivity extends BaseActivity {
    public static final int INITIAL_INDEX = 0;

    public String examId = "";
    /**
     * Read from the "extra_type" extra and only passed on to ExamResultActivity.
     */
    public int examType;

    /**
     * Index of the page on screen. The page callback updates it, and the previous and next buttons
     * read it.
     */
    public int currentIndex = 0;

    /**
     * The paper's question list, null until the paper loads. The same list feeds the answer sheet
     * and is sent with addAnswers.
     */
    public ArrayList<TestQuestionBean> questions;

    /**
     * One fragment per question, in question order, so page i shows questions.get(i).
     */
    public ArrayList<Fragment> pages = new ArrayList<>();
    public RespTestQuestionBean paper;

    /**
     * Created on first use and reused afterwards. Its callback and items are refreshed each time
     * it is shown.
     */
    public AnswerSheetDialog answerSheetDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_exam_question;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setStatusBarColor(this, ColorCompat.getColor(this, R.color.color_white));
        StatusBarUtil.setStatusBarDarkMode(this, true);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ExamPresenter(this);
    }

    @Override
    public final void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            examId = bundle.getString("extra_id");
            examType = bundle.getInt("extra_type");
        }
    }

    @Override
    public final void initNetRequest() {
        ExamPresenter presenter = (ExamPresenter) mPresenter;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", examId);
        ExamTitleListObserver observer = new ExamTitleListObserver(presenter, presenter.getView());
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("v1/exam_title_list", map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void initViewListener() {
        ((ExamPagerBindingBase) mBinding).vpFragment.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                ((ExamPagerBindingBase) mBinding).tvCurPosition.setText(String.valueOf(position + 1));

                // The previous button is hidden only on the first page.
                if (position > 0) {
                    ((ExamPagerBindingBase) mBinding).btnUp.setVisibility(View.VISIBLE);
                } else {
                    ((ExamPagerBindingBase) mBinding).btnUp.setVisibility(View.GONE);
                }

                // On the last page the next button reads "提交试卷" (submit paper), and pressing it
                // there opens the answer sheet instead of moving on.
                if (position == pages.size() - 1) {
                    ((ExamPagerBindingBase) mBinding).btnNext.setText("提交试卷");
                } else {
                    ((ExamPagerBindingBase) mBinding).btnNext.setText("下一题");
                }
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // The default back handling is not called. The activity closes only when the user confirms
        // the dialog.
        new MessageDialog(this).showMessage("是否确定退出考试？", "",
                "取消", "确定", new DialogCallback() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                });
    }

    public final void showAnswerSheet() {
        if (answerSheetDialog == null) {
            answerSheetDialog = new AnswerSheetDialog(this);
        }

        answerSheetDialog.callback = new AnswerSheetDialog.AnswerSheetCallback() {
            @Override
            public void onItemSelected(int position) {
                // -1 is the dialog's submit choice: it asks for confirmation, then sends the
                // answers with the elapsed time. Any other value jumps the pager to that
                // question's page.
                if (position == -1) {
                    new MessageDialog(ExamQuestionActivity.this).showMessage("你要提交答卷吗？", "",
                            "取消", "确定", new DialogCallback() {
                                @Override
                                public void confirm() {
                                    ((ExamPresenter) mPresenter).addAnswers(examId,
                                            formatElapsed(ExamQuestionActivity.this), questions);
                                }
                            });
                } else {
                    ((ExamPagerBindingBase) mBinding).vpFragment.setCurrentItem(position);
                }
            }
        };
        // When questions is null or empty the dialog keeps its previous items, but the adapter is
        // still refreshed and the dialog shown.
        if (ListUtils.isNotEmpty(questions)) {
            answerSheetDialog.items.clear();
            answerSheetDialog.items.addAll(questions);
        }
        answerSheetDialog.adapter.notifyDataSetChanged();
        answerSheetDialog.show();
    }

    /**
     * Returns the minutes and seconds used so far as "m:s" with no zero padding. For a 30-minute
     * paper with 1,234,000 ms left, elapsed is (1,800,000 − 1,234,000) / 1000 = 566 s, which gives
     * "9:26".
     */
    public static String formatElapsed(ExamQuestionActivity activity) {
        int elapsed = (int) ((activity.totalMillis - activity.remainingMillis) / 1000);
        return elapsed / 60 + ":" + elapsed % 60;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Once time is up, every click, including previous and next, only shows a toast and the
        // answer sheet.
        if (timeUp) {
            showToast("考试时间已到，请交卷");
            showAnswerSheet();
            return;
        }

        switch (view.getId()) {
            case R.id.btn_up:
                if (currentIndex > 0) {
                    ((ExamPagerBindingBase) mBinding).vpFragment.setCurrentItem(currentIndex - 1);
                }
                break;
            case R.id.ll_answer_sheet:
                showAnswerSheet();
                break;
            case R.id.btn_next:
                // Moves forward only while a later page exists. On the last page it opens the
                // answer sheet instead.
                if (currentIndex < pages.size() - 1) {
                    ((ExamPagerBindingBase) mBinding).vpFragment.setCurrentItem(currentIndex + 1);
                } else {
                    showAnswerSheet();
                }
                break;
        }
    }

    @Override
    public final void onHttpResultSuccess(String serviceFlag, Object bean) {
        switch (serviceFlag) {
            case "v1/exam_title_list":
                paper = (RespTestQuestionBean) bean;
                ((ExamPagerBindingBase) mBinding).setActions();
                initBaseTitle(paper.name);
                //初始化

                questions = paper.titles;
                // Builds one page per question: types "1" and "2" use QuestionFragment and all
                // other types use QuestionInputFragment, each given its question as "extra_bean".
                // The offscreen limit set after the loop equals the page count, so pages stay
                // alive when the user moves away from them.
                for (int i = 0; i < questions.size(); i++) {
                    TestQuestionBean question = questions.get(i);
                    Fragment fragment;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra_bean", question);
                    if ("1".equals(question.type) || "2".equals(question.type)) {
                        fragment = new QuestionFragment();
                    } else{
                        fragment = new QuestionInputFragment();
                    }
                    fragment.setArguments(bundle);
                    pages.add(fragment);
                }
                ((ExamPagerBindingBase) mBinding).vpFragment.setAdapter(new ExamFragmentAdapter(this, pages));
                ((ExamPagerBindingBase) mBinding).vpFragment.setOffscreenPageLimit(pages.size());
                ((ExamPagerBindingBase) mBinding).tvCurPosition.setText("1");
                ((ExamPagerBindingBase) mBinding).tvTotal.setText(String.valueOf(pages.size()));

                // paper.time is taken as minutes, so 30 gives 1,800,000 ms. countdownTask is
                // posted at once and subtracts 1000 on its first run, so the first display is
                // 29分59秒 (1,799 s is 29 min 59 s).
                totalMillis = paper.time * 60 * 1000;
                remainingMillis = totalMillis;
                mHandler.post(countdownTask);
                break;
            case "v1/add_answer":
                // Opens the results with the id, title and type, then finishes so that back from
                // the results does not return to the exam.
                Bundle bundle = new Bundle();
                bundle.putString("extra_id", examId);
                bundle.putString("extra_title", paper.name);
                bundle.putInt("extra_type", examType);
                startActivity(ExamResultActivity.class, bundle);
                finish();
                break;
        }
    }

    /**
     * 考试总时间倒计时
     */
    public int totalMillis;
    public int remainingMillis;
    /**
     * Set once the countdown reaches zero. onClick checks it to block navigation.
     */
    public boolean timeUp = false;
    /**
     * Ticks once per second on mHandler. Each run subtracts 1000 ms. While time remains, it shows
     * the rest as minutes and seconds and reposts itself. At zero or below it stops reposting and
     * sets timeUp. It then shows a dialog that neither outside touches nor back can dismiss, and
     * whose confirm button submits the answers.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            remainingMillis -= 1000;
            // A run that starts with 1000 ms left drops to 0 and takes this branch, so the last
            // time shown before the dialog is 0分1秒.
            if (remainingMillis <= 0) {
                ((ExamPagerBindingBase) mBinding).tvTimer.setText("00分00秒");
                timeUp = true;

                MessageDialog dialog = new MessageDialog(ExamQuestionActivity.this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.showMessage("考试时间已到，请交卷？", "",
                        "", "确定", new DialogCallback() {
                            @Override
                            public void confirm() {
                                ((ExamPresenter) mPresenter).addAnswers(examId,
                                        formatElapsed(ExamQuestionActivity.this), questions);
                            }
                        });
            } else {
                timeUp = false;
                String formatted = (remainingMillis / 1000) / 60 + "分" + (remainingMillis / 1000) % 60 + "秒";
                ((ExamPagerBindingBase) mBinding).tvTimer.setText(formatted);
                mHandler.postDelayed(this, 1000);
            }
        }
    };
}
