/*
 * Shows one wrongly answered question for an exam and class whose ids come from the intent.
 * initNetRequest posts both ids to "v1/get_wrong" on an IO thread and observes the result on the
 * main thread through a WrongQuestionObserver built with the presenter, its view and
 * TestQuestionBean.class. When the matching success callback arrives, the question's title
 * replaces the screen title. A fragment chosen by the question type is then placed into fm_layout.
 */
package com.norlaro.exam.activity.exam;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.net.RespTestQuestionBean.TestQuestionBean;

import compat.ColorCompat;
import exam.fragment.QuestionFragment;
import exam.fragment.QuestionInputFragment;
import app.network.HttpClientProvider;
import exam.presenter2.WrongQuestionObserver;
import exam.presenter2.WrongQuestionPresenter;
import app.main.StatusBarUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 错题查看
 */
public class AnswerDetailActivity extends BaseActivity {
    /**
     * Both ids start as empty strings and keep that value when the intent has no extras.
     */
    public String examId = "";
    public String classId = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_answer_detail;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setStatusBarColor(this, ColorCompat.getColor(this, R.color.color_white));
        StatusBarUtil.setStatusBarDarkMode(this, true);

        // Initial title, shown until the response replaces it with the question's own title.
        initBaseTitle("错题查看");
    }

    @Override
    public final BasePresenter createPresenter() {
        return new WrongQuestionPresenter(this);
    }

    @Override
    public final void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            examId = bundle.getString("extra_id");
            classId = bundle.getString("class_id");
        }
    }

    @Override
    public final void initNetRequest() {
        WrongQuestionPresenter presenter = (WrongQuestionPresenter) mPresenter;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", examId);
        map.put("class_id", classId);
        WrongQuestionObserver observer = new WrongQuestionObserver(presenter, presenter.getView(),
                TestQuestionBean.class);
        // An exception thrown while building or subscribing the request is only printed. The
        // screen then keeps its initial title and an empty fragment area.
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("v1/get_wrong", map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void initViewListener() {
    }

    @Override
    public final void onHttpResultSuccess(String serviceFlag, Object bean) {
        super.onHttpResultSuccess(serviceFlag, bean);

        // Responses with any other service flag are ignored.
        if ("v1/get_wrong".equals(serviceFlag)) {
            TestQuestionBean question = (TestQuestionBean) bean;
            initBaseTitle(question.title);

            Fragment fragment;
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_bean", question);
            BackStackRecord transaction;
            // Types "1" and "2" show a QuestionFragment. Any other type, including null, shows a
            // QuestionInputFragment. Either fragment receives the question as "extra_bean".
            if ("1".equals(question.type) || "2".equals(question.type)) {
                fragment = new QuestionFragment();
                fragment.setArguments(bundle);
                FragmentManager fm = getSupportFragmentManager();
                transaction = new BackStackRecord(fm);
            } else {
                fragment = new QuestionInputFragment();
                fragment.setArguments(bundle);
                FragmentManager fm = getSupportFragmentManager();
                transaction = new BackStackRecord(fm);
            }
            // replace removes whatever fragment is already in fm_layout, so a repeated response
            // shows only the newest question. commit schedules the change rather than running it
            // at once.
            transaction.replace(R.id.fm_layout, fragment);
            transaction.commit();
        }
    }
}
