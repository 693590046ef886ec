/*
 * Lets the user find a unit by name and open its detail screen. All units are loaded once with
 * empty arguments, and each reply under tag enterprise_list_py replaces allEnterprises.
 * applySearchText then filters a copy of that list by the current input through a Filter, whose
 * results replace displayedEnterprises, the list the adapter shows. Both text edits and the
 * keyboard search key go through applySearchText, so the shown list follows the latest input and
 * the latest loaded data. An empty input shows no rows at all rather than every unit.
 */
package com.norlaro.exam.activity.erp;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.databinding.CityListBinding;
import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.ErpBean;
import presenter.ErpPresenter;

import java.util.ArrayList;
import java.util.List;

public class ErpSearchActivity extends BaseActivity<CityListBinding, BasePresenter> {

    // 所有单位列表
    public ArrayList<ErpBean> allEnterprises = new ArrayList<>();
    // 已显示最新单位列表
    public ArrayList<ErpBean> displayedEnterprises = new ArrayList<>();
    // 适配器
    public ErpSearchAdapter adapter;
    /**
     * Created on the first non-empty search and reused after that.
     */
    public ErpSearchFilter filter;

    @Override
    public BasePresenter createPresenter() {
        return new ErpPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_epr_search;
    }

    @Override
    public void getIntentData() {
    }

    @Override
    public void initNetRequest() {
        // 搜索就加载全部数据
        ((ErpPresenter) mPresenter).loadEnterprises("", "", "");
    }

    @Override
    public void initView() {
        // 请求焦点
        mBinding.etContent.requestFocus();

        // The adapter keeps a reference to displayedEnterprises itself, so the filter only has to
        // change that list and notify.
        adapter = new ErpSearchAdapter(ErpSearchActivity.this, displayedEnterprises);
        mBinding.totalCityLv.setAdapter(adapter);
    }

    @Override
    public void initViewListener() {
        // 返回
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 输入监听
        mBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit. Text typed before the list arrives is filtered again when
                // it comes.
                applySearchText(ErpSearchActivity.this);
            }
        });
        // 搜索
        mBinding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    applySearchText(ErpSearchActivity.this);
                    return true;
                }
                return false;
            }
        });
        // 列表点击事件
        mBinding.totalCityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is an index into displayedEnterprises, the same list the adapter draws
                // from.
                ErpBean bean = displayedEnterprises.get(position);
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    // The id and name go under the keys that ErpDetailActivity reads as its unit
                    // id and title.
                    bundle.putString("extra_id", bean.getId());
                    bundle.putString("extra_title", bean.getName());
                    startActivity(ErpDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onHttpResultSuccess(String httpTag, Object result) {
        super.onHttpResultSuccess(httpTag, result);
        switch (httpTag) {
            case "enterprise_list_py":
                // A new result replaces the full list, and the search text is run over it again.
                allEnterprises.clear();
                allEnterprises.addAll((List) result);
                applySearchText(this);
                break;
        }
    }

    public static void applySearchText(ErpSearchActivity activity) {
        // Reads the input from the activity passed in, so listeners and the network callback can
        // all call this method.
        String searchText = activity.mBinding.etContent.getText().toString();
        if (TextUtils.isEmpty(searchText)) {
            // Empty input empties the shown list instead of listing every unit.
            activity.displayedEnterprises.clear();
            activity.adapter.notifyDataSetChanged();
        } else {
            if (activity.filter == null) {
                activity.filter = activity.new ErpSearchFilter();
            }
            // Set on each call so the filter uses the latest loaded list, as a copy the worker
            // thread reads while allEnterprises may be refilled.
            activity.filter.items = new ArrayList<>(activity.allEnterprises);
            activity.filter.filter(searchText);
        }
    }

    public final class ErpSearchFilter extends Filter {

        /**
         * Replaced by applySearchText before each run; performFiltering reads it on the Filter's
         * worker thread.
         */
        public List<ErpBean> items = new ArrayList<>();

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Empty text returns the whole copy unchanged.
            if (TextUtils.isEmpty(constraint)) {
                results.values = items;
                results.count = items.size();
            } else {
                ArrayList<ErpBean> filterList = new ArrayList<>();
                for (ErpBean bean : items) {
                    // The match is a case-insensitive substring test on trimmed strings. For
                    // example, the input " Ab " becomes "ab" and matches a unit named "Lab Co",
                    // whose lower-cased name is "lab co". Every unit must have a non-null name.
                    String name = bean.getName().trim().toLowerCase();
                    String searchPy = constraint.toString().trim().toLowerCase();
                    if (name.contains(searchPy)) {
                        filterList.add(bean);
                    }
                }
                results.values = filterList;
                results.count = filterList.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after filtering, so the shown list changes only here and in
            // the empty branch of applySearchText.
            displayedEnterprises.clear();
            displayedEnterprises.addAll((List<ErpBean>) results.values);
            adapter.notifyDataSetChanged();
        }
    }

    public final class ErpSearchAdapter extends BaseAdapter {

        public LayoutInflater inflater;
        public List<ErpBean> items;

        public ErpSearchAdapter(Context context, ArrayList<ErpBean> items){
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemViewType(int position) {
            // Every row reports type 2, which is below the count of 3 from getViewTypeCount, so
            // all rows share one recycled view pool.
            return 2;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View itemView, ViewGroup parent) {
            ItemViewHolder viewHolder;
            // A new row inflates the layout and caches its two text views in a holder tagged on
            // the view, and recycled rows reuse that holder.
            if(itemView == null){
                viewHolder = new ItemViewHolder();
                itemView = inflater.inflate(R.layout.city_list_item_layout, null);
                viewHolder.keyView = itemView.findViewById(R.id.city_key_tv);
                viewHolder.nameView = itemView.findViewById(R.id.city_name_tv);
                itemView.setTag(viewHolder);
            }else{
                viewHolder = (ItemViewHolder) itemView.getTag();
            }
            ErpBean bean = items.get(i);
            //设置索引和名称
            viewHolder.keyView.setVisibility(View.VISIBLE);
            viewHolder.keyView.setText(bean.getKey());
            viewHolder.nameView.setText(bean.getName());
            // The key header shows only when the key differs from the row above. For keys A, A, B
            // the header shows on rows 0 and 2 and is hidden on row 1. Rows are therefore expected
            // to arrive grouped by key, with non-null keys.
            if (i >= 1 && items.get(i - 1).getKey().equals(bean.getKey())) {
                viewHolder.keyView.setVisibility(View.GONE);
            } else {
                viewHolder.keyView.setVisibility(View.VISIBLE);
            }
            return itemView;
        }

        public final class ItemViewHolder{
            //名称
            public TextView nameView;
            //索引
            public TextView keyView;
        }
    }
}
