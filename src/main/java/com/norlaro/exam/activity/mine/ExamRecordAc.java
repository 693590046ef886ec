/*
 * Shows the exam records for one exam id in a list. getExamRecords runs on an IO thread, and its
 * result goes to ExamRecordObserver together with the view model's records LiveData. The observer
 * set in initViewListener pushes each new list into the ExamRecordAdapter that initView creates.
 */
package com.norlaro.exam.activity.mine;

import compat.ColorCompat;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import api.ApiManager;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.UserInfoBean;

import app.databinding.AbstractRecyclerViewBinding;
import mvvm.BaseViewModel;
import mvvm.BaseVmActivity;
import repository.ExamRecordObserver;
import app.main.StatusBarUtil;
import viewmodel.ExamRecordViewModel;
import viewmodel.ExamRecordViewModelFactory;

import java.util.List;

/**
 * 考试记录
 */
public class ExamRecordAc extends BaseVmActivity {

    /**
     * Must be set by initView before records emits, because onChanged calls setList on it.
     */
    public ExamRecordAdapter adapter;
    public String examId;


    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this, new ExamRecordViewModelFactory()).get(ExamRecordViewModel.class);
    }

    @Override
    public final void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Null when the extra is absent, in which case initNetRequest sends an empty string as
            // the id.
            examId = bundle.getString("extra_id");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ac_exam_record;
    }

    @Override
    public final void initView() {
        // 状态栏深色模式
        StatusBarUtil.setStatusBarColor(this, ColorCompat.getColor(this, R.color.color_white));
        StatusBarUtil.setStatusBarDarkMode(this, true);
        initBaseTitle(true, "考试记录");
        adapter = new ExamRecordAdapter();
        ((AbstractRecyclerViewBinding) mBinding).rcv.setAdapter(adapter);
    }

    @Override
    public final void initViewListener() {
        ((ExamRecordViewModel) mViewModel).records.observe(this, new Observer<List<UserInfoBean>>() {
            @Override
            public void onChanged(List<UserInfoBean> userInfos) {
                adapter.setList(userInfos);
            }
        });
    }

    @Override
    public final void initNetRequest() {
        ExamRecordViewModel viewModel = (ExamRecordViewModel) mViewModel;
        // viewModel.baseModel and records are both handed to ExamRecordObserver; records is the
        // LiveData observed in initViewListener.
        ApiManager.Holder.INSTANCE.getService().getExamRecords(TextUtils.isEmpty(examId) ? "" : examId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExamRecordObserver(viewModel.baseModel, viewModel.records));
    }
}
