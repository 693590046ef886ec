/*
 * Searches the employees of one unit by keyword, reusing the detail screen's presenter and
 * adapter. Nothing is loaded on open. A search key from the keyboard reads the input and asks the
 * presenter for employees using the unit id, the keyword and position index -1. The reply under
 * tag enterprise_info replaces the shown list, and tapping a row opens that person's page.
 */
package com.norlaro.exam.activity.erp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.databinding.ContentSearchBinding;
import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.ErpDetailBean;
import listener.AnswerSheetSelectListener;
import erp.ErpDetailAdapter;
import presenter.ErpDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class ErpDetailSearchActivity extends BaseActivity<ContentSearchBinding, BasePresenter> {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Only the unit id is read from the intent, although the detail screen also sends its title;
     * extras must be present.
     */
    public String enterpriseId;
    // 所有员工列表
    public ArrayList employees = new ArrayList();
    // 当前职位
    public int positionIndex = - 1;
    // 关键词
    public String keyword = "";
    // 适配器
    public ErpDetailAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return new ErpDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_erp_detail_search;
    }

    @Override
    public void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        enterpriseId = bundle.getString("extra_id");
    }

    @Override
    public void initNetRequest() {

    }

    @Override
    public void initView() {
        adapter = new ErpDetailAdapter(employees);
        mBinding.recyclerView.setAdapter(adapter);

        // 请求焦点
        mBinding.contentInput.requestFocus();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViewListener() {
        // 列表
        adapter.onItemClickListener = new AnswerSheetSelectListener() {
            @Override
            public void onItemClick(int type, int position) {
                // A null entry is ignored instead of opening a person page.
                if (employees.get(position) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_id", ((ErpDetailBean) employees.get(position)).id);
                    startActivity(PersonalActivity.class, bundle);
                }
            }
        };
        // 关闭按钮
        mBinding.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 输入监听
        mBinding.contentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard search action or to a search or enter key event; event
                // can be null when only an IME action is reported, which is why it is checked.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keyword = mBinding.contentInput.getText().toString();
                    // Empty input only shows a prompt and keeps the earlier results. Non-empty
                    // input starts a new load with position index -1, the value the detail screen
                    // uses for its all entry.
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("请输入搜索内容");
                    } else {
                        // 搜索事件-获取企业详情
                        ((ErpDetailPresenter) mPresenter).loadEmployees(positionIndex, enterpriseId, keyword);
                    }
                    // The keyboard is hidden and true is returned in both branches, so the key is
                    // consumed whether or not a search ran.
                    hideKeyboard(mBinding.contentInput);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The zero animations match the ones used when the detail screen opened this one.
        overridePendingTransition(0, 0);
    }

    public void hideKeyboard(View view) {
        // getSystemService can return null, and in that case the keyboard is left as it is.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onHttpResultSuccess(String httpTag, Object result) {
        switch (httpTag) {
            case "enterprise_info":
                employees.clear();
                // Results replace the whole list; unlike the detail screen, no count is shown
                // here.
                employees.addAll((List) result);
                adapter.refresh();
                break;
        }
    }
}
