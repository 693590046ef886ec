/*
 * Loads the law list once through ContentPresenter and keeps the whole result in laws. Filtering
 * happens on screen: both the load result and each search action call showMatching, which hands
 * the full list and the trimmed query to the adapter. Taps go to LawItemChildClickListener.
 */
package com.norlaro.exam.activity.home;

import android.view.inputmethod.EditorInfo;

import com.common.app.base.BaseActivity;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.CommonBean;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SearchBaseBinding;
import app.exam.home.ContentPresenter;
import exam.adapter.LawStandardAdapter;
import exam.file.LawItemChildClickListener;

/**
 * 法律法规: the law files of the user's industry, narrowed by title; a tap opens the file.
 */
public class LawListAc extends BaseActivity<SearchBaseBinding, ContentPresenter> {

    public LawStandardAdapter adapter;
    public List<CommonBean> laws = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_law_list;
    }

    @Override
    public ContentPresenter createPresenter() {
        return new ContentPresenter(this);
    }

    @Override
    public void initView() {
        initBaseTitle("法律法规");
        adapter = new LawStandardAdapter(new ArrayList<>());
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViewListener() {
        adapter.itemClickListener = new LawItemChildClickListener(this);
        mBinding.editText.setOnEditorActionListener((view, actionId, event) -> {
            // Returning false for other actions leaves them to the default editor handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            showMatching();
            return true;
        });
    }

    @Override
    public void initNetRequest() {
        // The second argument is empty, so no industry is sent for laws. StandardFileListAc passes
        // its extra_id instead.
        mPresenter.loadIndexContent("law", "");
    }

    @Override
    public void onHttpResultSuccess(String url, Object result) {
        super.onHttpResultSuccess(url, result);
        if ("index_content".equals(url)) {
            // Stored unfiltered so later searches run locally, without another request.
            laws = (List<CommonBean>) result;
            showMatching();
        }
    }

    /** Shows the laws whose title holds the search text. */
    public void showMatching() {
        adapter.setMatching(laws, mBinding.editText.getText().toString().trim());
    }
}
