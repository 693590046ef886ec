/*
 * Lets the user pick an industry before choosing a role. On start it posts en_class and appends
 * the returned EnterpriseBean items to the list that the IndustryAdapter displays. The next button
 * passes the id of the checked item to EnterSelectActivity as login_industry_id. Back is routed to
 * the app manager's double-press exit instead of closing the screen.
 */
package com.norlaro.exam.activity.login;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.EnterpriseBean;

import app.presenter.AccountPresenter;
import app.presenter.EnterpriseClassCallback;

import exam.adapter.IndustryAdapter;

import util.ListUtils;

import compat.ColorCompat;

import app.databinding.RecyclerBaseBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.network.HttpClientProvider;

import app.main.AppManager;
import app.main.StatusBarUtil;

/**
 * 行业选择
 */
@Route(path = "/exam/login/EnterSelectActivity")
public class IndustrySelectActivity extends BaseActivity {

    public IndustryAdapter adapter;
    /**
     * The adapter is built over this same list, so adding to it and notifying the adapter is what
     * updates the view.
     */
    public ArrayList<EnterpriseBean> enterprises = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.ac_industry_select;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setStatusBarColor(this, ColorCompat.getColor(this, R.color.color_white));
        StatusBarUtil.setStatusBarDarkMode(this, true);

        adapter = new IndustryAdapter(enterprises);
        ((RecyclerBaseBinding) mBinding).recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initViewListener() {

    }

    @Override
    public final void onClick(int id) {
        super.onClick(id);
        if (id == R.id.btn_next) {
            if (ListUtils.isNotEmpty(enterprises)) {
                // Every checked item starts its own EnterSelectActivity; when none is checked, the
                // click does nothing.
                for (EnterpriseBean bean : enterprises) {
                    if (bean.isChecked) {
                        Bundle bundle = new Bundle();
                        bundle.putString("login_industry_id", bean.id);
                        startActivity(EnterSelectActivity.class, bundle);
                    }
                }
            }
        }
    }

    @Override
    public final void initNetRequest() {
        AccountPresenter presenter = (AccountPresenter) mPresenter;
        HashMap<String, Object> map = new HashMap<>();
        // The callback is told to parse the response as EnterpriseBean.
        EnterpriseClassCallback callback = new EnterpriseClassCallback(presenter, presenter.getView(), EnterpriseBean.class);
        try {
            // The request runs on the io scheduler and is observed on the main thread.
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("en_class", map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public final void onHttpResultSuccess(String taskKey, Object data) {
        super.onHttpResultSuccess(taskKey, data);
        if ("en_class".equals(taskKey)) {
            // Results are appended, not replaced, so each en_class success adds its items after
            // those already listed.
            enterprises.addAll((List<EnterpriseBean>) data);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onBackPressed() {
        // Back is handed to exitAppOnDoubleBack instead of super, so this screen never simply
        // closes on back.
        AppManager.SingletonHolder.instance.exitAppOnDoubleBack(this);
    }
}
