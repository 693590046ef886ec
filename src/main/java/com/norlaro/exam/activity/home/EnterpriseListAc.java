/*
 * Lists enterprise introductions and opens the detail page of the one tapped. The list is
 * requested in onResume, not in initNetRequest, so it is fetched again each time the screen comes
 * back to the front. Each successful result replaces the adapter's data. A tap starts
 * ContentDetailActivity with the tapped bean and then asks the ContentPresenter to record a view
 * for that enterprise's id.
 */
package com.norlaro.exam.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.common.ContentDetailActivity;
import com.norlaro.exam.bean.EnterpriseBean;

import exam.adapter.FactoryAdapter;

import app.databinding.RecyclerPageBindingBase;

import app.exam.home.ContentPresenter;
import app.exam.home.EnterpriseIntroCallback;

import java.util.HashMap;
import java.util.List;

import app.network.RequestHelper;

/**
 * 企业介绍列表
 */

public class EnterpriseListAc extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;

    public FactoryAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.ac_enterprise_list;
    }

    @Override
    public final void initView() {
        initBaseTitle("推介");
        adapter = new FactoryAdapter();
        ((RecyclerPageBindingBase) mBinding).rvPage.setAdapter(adapter);
    }

    @Override
    public final void onHttpResultSuccess(String taskKey, Object data) {
        super.onHttpResultSuccess(taskKey, data);
        // The result is applied without checking taskKey, and setList replaces the adapter's
        // contents rather than appending to them.
        adapter.setList((List) data);
    }

    @Override
    public final void initViewListener() {
        // The adapter must already exist, so this relies on initView having run first.
        adapter.itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Context context = EnterpriseListAc.this;
                Intent intent = new Intent(context, ContentDetailActivity.class);
                intent.putExtra("extra_bean", (EnterpriseBean) adapter.getItem(position));
                // The detail screen is started before the view count is reported, and both use the
                // same item position.
                context.startActivity(intent);
                ((ContentPresenter) mPresenter).addViewCount("enterprise", ((EnterpriseBean) adapter.getItem(position)).id);
            }
        };
    }

    @Override
    public final void initNetRequest() {

    }

    @Override
    public final BasePresenter createPresenter() {
        return new ContentPresenter(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        //  公司简介
        ContentPresenter presenter = (ContentPresenter) mPresenter;
        HashMap<String, Object> map = new HashMap<>();
        // An empty parameter map is sent, and the callback is told to parse the response as
        // EnterpriseBean.
        EnterpriseIntroCallback callback = new EnterpriseIntroCallback(presenter, presenter.getView(), EnterpriseBean.class, 0);
        // Placing the request in onResume means returning from a detail page reloads the list.
        RequestHelper.getRequest("enterprise_intro", map, callback);
    }
}
