/*
 * Lists the industries that have standard files. initNetRequest posts en_class with an empty body
 * through the shared ApiService and delivers the reply to EnterpriseClassCallback, which is given
 * the presenter and EnterpriseBean.class. The en_class result fills the adapter, and taps go to
 * StandardIndustryClickListener.
 */
package com.norlaro.exam.activity.home;

import com.common.app.base.BaseActivity;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.EnterpriseBean;

import java.util.HashMap;
import java.util.List;

import app.databinding.RecyclerBinding3;
import app.network.HttpClientProvider;
import app.presenter.AccountPresenter;
import app.presenter.EnterpriseClassCallback;
import exam.adapter.StandardIndustryAdapter;
import exam.file.StandardIndustryClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 标准规范: the industries (en_class); a tap lists that industry's standard files.
 */
public class StandardFileIndustryAc extends BaseActivity<RecyclerBinding3, AccountPresenter> {

    public StandardIndustryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_standard_file_type;
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void initView() {
        initBaseTitle("标准规范");
        adapter = new StandardIndustryAdapter();
        mBinding.rcvType.setAdapter(adapter);
    }

    @Override
    public void initViewListener() {
        adapter.itemClickListener = new StandardIndustryClickListener(this);
    }

    @Override
    public void initNetRequest() {
        // onHttpResultSuccess filters on en_class, the endpoint name posted below, so results must
        // be reported under that name to reach the list.
        EnterpriseClassCallback callback = new EnterpriseClassCallback(mPresenter, this, EnterpriseBean.class);
        HttpClientProvider.SingletonHolder.instance.apiService.postJson("en_class", new HashMap<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    @Override
    public void onHttpResultSuccess(String url, Object result) {
        super.onHttpResultSuccess(url, result);
        if ("en_class".equals(url)) {
            adapter.setList((List<EnterpriseBean>) result);
        }
    }
}
