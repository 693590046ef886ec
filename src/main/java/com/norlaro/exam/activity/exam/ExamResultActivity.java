/*
 * Shows the outcome of an exam. The id, title and type come from the intent, and the id is posted
 * to "exam_info", whose ExamResultBean is bound to the layout. The result's status and the type
 * decide whether the bottom area and the certificate area appear. A stored login industry id and
 * the result's rand field decide whether the ranking link appears. The per-question answers go
 * into a ResultAdapter wired to an AnswerClickListener, and the ranking link opens
 * ExamRankActivity with the same id and title.
 */
package com.norlaro.exam.activity.exam;

import android.os.Bundle;
import android.view.View;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.ExamResultBean;

import exam.adapter.ResultAdapter;
import compat.ColorCompat;
import config.AppBuildConfig;
import app.databinding.AbstractExamResultBinding;
import exam.fragment.AnswerClickListener;
import base.BaseExamAdapter;
import app.network.HttpClientProvider;
import exam.presenter2.ExamInfoObserver;
import exam.presenter2.ExamInfoPresenter;
import app.main.SecurePrefs;
import app.main.StatusBarUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ExamResultActivity extends BaseActivity {
    public String examId;
    /**
     * Stays 0 when the "extra_type" extra is missing. Only the value 1 changes what
     * onHttpResultSuccess shows.
     */
    public int type = 0;
    public String examTitle;
    public ExamResultBean result;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setStatusBarColor(this, ColorCompat.getColor(this, R.color.color_light_blue));
        StatusBarUtil.setStatusBarDarkMode(this, true);
        ((AbstractExamResultBinding) mBinding).tvTitle.setText(examTitle);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ExamInfoPresenter(this);
    }

    @Override
    public final void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            examId = bundle.getString("extra_id");
            type = bundle.getInt("extra_type", 0);
            examTitle = bundle.getString("extra_title");
        }
    }

    @Override
    public final void initNetRequest() {
        ExamInfoPresenter presenter = (ExamInfoPresenter) mPresenter;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", examId);
        ExamInfoObserver observer = new ExamInfoObserver(presenter, presenter.getView());
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("exam_info", map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void initViewListener() {
        ((AbstractExamResultBinding) mBinding).ivBack.setOnClickListener(this);
        ((AbstractExamResultBinding) mBinding).btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((AbstractExamResultBinding) mBinding).tvRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when AppBuildConfig.isFastClick() reports a fast click, so such a
                // tap opens nothing.
                if (AppBuildConfig.isFastClick()) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("extra_id", examId);
                bundle.putString("extra_title", examTitle);
                startActivity(ExamRankActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Other ids are passed to the base class only.
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    public final void onHttpResultSuccess(String serviceFlag, Object bean) {
        switch (serviceFlag) {
            case "exam_info":
                result = (ExamResultBean) bean;
                ((AbstractExamResultBinding) mBinding).setResult(result);

                // For type 1 the bottom area shows only when status is false. Other types leave
                // that area as the layout set it.
                if (type == 1) {
                    ((AbstractExamResultBinding) mBinding).layoutBottom
                            .setVisibility(result.status ? View.GONE : View.VISIBLE);
                }

                ((AbstractExamResultBinding) mBinding).layoutCert
                        .setVisibility(result.status ? View.VISIBLE : View.GONE);

                // The rank link shows only when the stored "login_industry_id" is "4" and rand is
                // anything other than "0", null included. In every other case it is hidden.
                if ("4".equals(SecurePrefs.SingletonHolder.instance.getString("login_industry_id"))) {
                    ((AbstractExamResultBinding) mBinding).tvRank
                            .setVisibility("0".equals(result.rand) ? View.GONE : View.VISIBLE);
                } else {
                    ((AbstractExamResultBinding) mBinding).tvRank.setVisibility(View.GONE);
                }

                // A new adapter is built for each response, with result.answer as its data.
                BaseExamAdapter adapter = new ResultAdapter(result.answer);
                adapter.listener = new AnswerClickListener(this);
                ((AbstractExamResultBinding) mBinding).rv.setAdapter(adapter);
                break;
        }
    }
}
