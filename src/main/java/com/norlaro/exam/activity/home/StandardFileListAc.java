/*
 * Shows one industry's standard files. getIntentData reads extra_id, and initNetRequest asks
 * ContentPresenter for standard content of that industry. The index_content result is kept whole
 * in standards. The load and each search action both go through showMatching, which filters
 * locally in the adapter. Taps go to StandardFileClickListener.
 */
package com.norlaro.exam.activity.home;

import android.view.inputmethod.EditorInfo;

import com.common.app.base.BaseActivity;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.CommonBean;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SearchBinding2;
import app.exam.home.ContentPresenter;
import exam.adapter.LawStandardAdapter;
import exam.file.StandardFileClickListener;

/**
 * 标准规范: the standard files of the industry passed under "extra_id", narrowed by title; a tap
 * opens the file.
 */
public class StandardFileListAc extends BaseActivity<SearchBinding2, ContentPresenter> {

    public String industryId;
    public LawStandardAdapter adapter;
    public List<CommonBean> standards = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_standard_list;
    }

    @Override
    public ContentPresenter createPresenter() {
        return new ContentPresenter(this);
    }

    @Override
    public void getIntentData() {
        // This is null if the caller passed no extra_id, and the value is sent as-is in the
        // request.
        industryId = getIntent().getStringExtra("extra_id");
    }

    @Override
    public void initView() {
        initBaseTitle("标准规范");
        adapter = new LawStandardAdapter(new ArrayList<>());
        mBinding.rcvExam.setAdapter(adapter);
    }

    @Override
    public void initViewListener() {
        adapter.itemClickListener = new StandardFileClickListener(this);
        mBinding.etSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            showMatching();
            return true;
        });
    }

    @Override
    public void initNetRequest() {
        // Needs industryId already set, so getIntentData must have run before this.
        mPresenter.loadIndexContent("standard", industryId);
    }

    @Override
    public void onHttpResultSuccess(String url, Object result) {
        super.onHttpResultSuccess(url, result);
        if ("index_content".equals(url)) {
            standards = (List<CommonBean>) result;
            showMatching();
        }
    }

    /** Shows the standards whose title holds the search text. */
    public void showMatching() {
        // Example: search text " GB " reaches the adapter as "GB", and an empty box passes an
        // empty query.
        adapter.setMatching(standards, mBinding.etSearch.getText().toString().trim());
    }
}
