/*
 * Shows the ranking list for one exam. The exam id and title come from the intent, and the title
 * goes into the header. The id is posted to "get_exam_rank" on an IO thread, and ExamRankObserver
 * receives the response on the main thread. The success result is handed straight to RankAdapter
 * as the list to display. Tapping the avatar view closes the screen.
 */
package com.norlaro.exam.activity.exam;

import android.os.Bundle;
import android.view.View;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;

import compat.ColorCompat;
import app.databinding.ProfileListBindingBase;
import app.network.HttpClientProvider;
import exam.presenter2.ExamRankObserver;
import exam.presenter2.ExamRankPresenter;
import app.main.StatusBarUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 排行榜
 */
public class ExamRankActivity extends BaseActivity {
    public String examTitle;
    public String examId;
    public RankAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_exam_rank;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setStatusBarColor(this, ColorCompat.getColor(this, R.color.color_white));
        StatusBarUtil.setStatusBarDarkMode(this, true);
        ((ProfileListBindingBase) mBinding).tvName.setText(examTitle);
        adapter = new RankAdapter();
        ((ProfileListBindingBase) mBinding).rvList.setAdapter(adapter);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ExamRankPresenter(this);
    }

    @Override
    public final void getIntentData() {
        super.getIntentData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            examId = bundle.getString("extra_id");
            examTitle = bundle.getString("extra_title");
        }
    }

    @Override
    public final void initNetRequest() {
        ExamRankPresenter presenter = (ExamRankPresenter) mPresenter;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", examId);
        ExamRankObserver observer = new ExamRankObserver(presenter, presenter.getView());
        // An exception here is only printed, and the list stays empty.
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("get_exam_rank", map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void initViewListener() {
        ((ProfileListBindingBase) mBinding).ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public final void onHttpResultSuccess(String serviceFlag, Object bean) {
        super.onHttpResultSuccess(serviceFlag, bean);

        // Every success result is used as the list without checking serviceFlag. RankAdapter then
        // casts each element to ExamRankBean.
        adapter.setList((List) bean);
    }
}
