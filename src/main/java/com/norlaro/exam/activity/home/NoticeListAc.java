/*
 * Notice list whose searches go to the server. Each search action and each onResume call
 * loadMsgList with the trimmed query, and the msg_list result replaces the adapter's list. A tap
 * opens ContentDetailActivity with the tapped CommonBean under extra_bean and reports a view of it
 * through addViewCount.
 */
package com.norlaro.exam.activity.home;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.common.app.base.BaseActivity;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.common.ContentDetailActivity;
import com.norlaro.exam.bean.CommonBean;

import java.util.List;

import app.databinding.SearchListBinding;
import app.exam.home.ContentPresenter;
import exam.adapter.NoticeAdapter;

/**
 * 通知公告: the notices of the user's industry, searched by keyword; a tap opens the notice and
 * marks it read.
 */
public class NoticeListAc extends BaseActivity<SearchListBinding, ContentPresenter> {

    public NoticeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_notice_list;
    }

    @Override
    public ContentPresenter createPresenter() {
        return new ContentPresenter(this);
    }

    @Override
    public void initView() {
        initBaseTitle("通知公告");
        adapter = new NoticeAdapter();
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViewListener() {
        adapter.itemClickListener = new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Here adapter is the callback's parameter, which shadows the field. getItem
                // returns the bean at the tapped position.
                CommonBean bean = (CommonBean) adapter.getItem(position);
                Intent intent = new Intent(NoticeListAc.this, ContentDetailActivity.class);
                intent.putExtra("extra_bean", bean);
                startActivity(intent);
                // The view-count request goes out after startActivity, so the detail screen opens
                // without waiting for it.
                mPresenter.addViewCount("msg", bean.id);
            }
        };
        mBinding.searchInput.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            mPresenter.loadMsgList(view.getText().toString().trim());
            return true;
        });
    }

    @Override
    public void initNetRequest() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each return, so a notice read meanwhile loses its unread dot.
        mPresenter.loadMsgList(mBinding.searchInput.getText().toString().trim());
    }

    @Override
    public void onHttpResultSuccess(String url, Object result) {
        super.onHttpResultSuccess(url, result);
        if ("msg_list".equals(url)) {
            // setList replaces the list rather than appending to it, so an empty result clears the
            // screen.
            adapter.setList((List<CommonBean>) result);
        }
    }
}
