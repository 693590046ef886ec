/*
 * Lists the employees of one unit and lets the user narrow them by job position, open a person, or
 * go to a keyword search. The unit id and title come from the extras extra_id and extra_title. The
 * presenter loads employees for the current position index, unit id and keyword. Its reply under
 * tag enterprise_info refills the employees list that the adapter shares, and then the count text
 * is updated.
 */
package com.norlaro.exam.activity.erp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import app.databinding.ErpDetailBinding;
import app.privacy.BottomListDialog;
import util.ListUtils;
import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.ErpDetailBean;
import listener.AnswerSheetSelectListener;
import erp.ErpDetailAdapter;
import presenter.ErpDetailPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单位详情
 */
public class ErpDetailActivity extends BaseActivity<ErpDetailBinding, BasePresenter> {

    public String enterpriseId;
    public String enterpriseTitle;
    // 所有员工列表
    public ArrayList employees = new ArrayList();
    /**
     * Labels shown in the position dialog. The first entry is the all option, so positionIndex,
     * which starts at -1, is always the dialog position minus one.
     */
    public ArrayList jobPositions = new ArrayList();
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
        return R.layout.activity_erp_detail;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void getIntentData() {
        // Expects the starting intent to carry extras holding the unit id and title.
        Bundle bundle = getIntent().getExtras();
        enterpriseId = bundle.getString("extra_id");
        enterpriseTitle = bundle.getString("extra_title");
    }

    @Override
    public void initNetRequest() {
        ErpDetailPresenter presenter = (ErpDetailPresenter) mPresenter;
        presenter.loadEmployees(positionIndex, enterpriseId, keyword);
    }

    @Override
    public void initView() {
        // An extra first entry is put before the resource array, which is why selections are
        // shifted by one further down.
        jobPositions.add("全部");
        jobPositions.addAll(Arrays.asList(getResources().getStringArray(R.array.job_position_array)));

        // The adapter is built on the same employees list, so later clear and addAll calls need
        // only adapter.refresh to show.
        adapter = new ErpDetailAdapter(employees);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.titleText.setText(enterpriseTitle);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViewListener() {
        // 列表
        adapter.onItemClickListener = new AnswerSheetSelectListener() {
            @Override
            public void onItemClick(int type, int position) {
                Bundle bundle = new Bundle();
                // position is an index into employees, whose entries are cast to ErpDetailBean;
                // only the id is passed on.
                bundle.putString("extra_id", ((ErpDetailBean) employees.get(position)).id);
                startActivity(PersonalActivity.class, bundle);
            }
        };
        // 选择职位
        mBinding.positionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomListDialog dialog = new BottomListDialog(ErpDetailActivity.this);
                dialog.updateData(jobPositions);
                dialog.callback = new BottomListDialog.BottomListCallback() {
                    @Override
                    public void onItemSelected(int position, String value) {
                        // Undoes the shift from the leading entry: picking the first entry gives
                        // -1, and picking the third (position 2) gives 1, the second
                        // job_position_array item. The reload reuses keyword, which stays empty on
                        // this screen.
                        positionIndex = position - 1;
                        ((ErpDetailPresenter) mPresenter).loadEmployees(positionIndex, enterpriseId, keyword);
                        mBinding.positionText.setText((CharSequence) jobPositions.get(position));
                    }
                };
                dialog.show();
            }
        });
        // 返回
        mBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 搜索
        mBinding.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_id", enterpriseId);
                bundle.putString("extra_title", enterpriseTitle);
                startActivity(ErpDetailSearchActivity.class, bundle);
                // Opens the search screen without a transition animation, and that screen also
                // turns off its animation on back.
                overridePendingTransition(0, 0);
            }
        });
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("SetTextI18n")
    @Override
    public void onHttpResultSuccess(String httpTag, Object result) {
        switch (httpTag) {
            case "enterprise_info":
                // Each reply replaces the whole list rather than adding to it, and an empty reply
                // shows the no-employees text instead of a count.
                employees.clear();
                employees.addAll((List) result);
                adapter.refresh();
                if (ListUtils.isNotEmpty(employees)) {
                    mBinding.countText.setText("共" + employees.size() + "个员工");
                } else {
                    mBinding.countText.setText("暂无员工");
                }
                break;
        }
    }
}
