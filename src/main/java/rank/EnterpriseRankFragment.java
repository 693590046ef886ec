/*
 * Shows one ranking list, picked by the integer type from its arguments, filtered by city,
 * district and industry chosen in bottom list dialogs, with pull to refresh and paged loading.
 * Filter choices live in fields, and each change calls initNetRequest, which fetches the city and
 * industry option lists only while they are still empty and then reloads page one. loadRank builds
 * the get_rank query from those fields and the page counter. onHttpResultSuccess then replaces or
 * extends the list depending on the loadMore flag set by the last loadRank call. District options
 * are requested on demand and shown in a dialog when they arrive.
 */
package rank;

import android.os.Bundle;
import android.text.TextUtils;

import com.common.app.base.BaseFragment;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.EnterpriseBean;
import com.norlaro.exam.bean.RankBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.databinding.RankBindingBase;

import app.main.SecurePrefs;

import app.network.RequestHelper;

import app.privacy.BottomListDialog;

import util.ListUtils;

import presenter.RankCallback;
import presenter.RankPresenter;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnterpriseRankFragment extends BaseFragment<RankBindingBase, RankPresenter> {
    public static final int DEFAULT_INDEX = 0;
    public RankAdapter adapter;
    public List<String> cities;
    public List<EnterpriseBean> enterprises;
    public ArrayList<String> industryNames;
    /**
     * One-based page number sent with each rank query; reset to 1 on refresh and advanced by one
     * per load-more.
     */
    public int page = 1;
    public String address = "";  // 当前区域
    public String enterpriseType = "";
    public String district = "";
    /**
     * Ranking kind read from the "extra_type" argument and sent as the "type" query value.
     */
    public int type;
    /**
     * Records whether the rank request in flight was a load-more, so the get_rank reply knows
     * whether to append or replace.
     */
    public boolean loadMore;

    /**
     * Stores the ranking type in the fragment arguments rather than a field, so getIntentData can
     * read it back from the Bundle.
     */
    public static EnterpriseRankFragment newInstance(int type) {
        EnterpriseRankFragment fragment = new EnterpriseRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void getIntentData() {
        super.getIntentData();
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Without arguments the type stays 0.
            type = bundle.getInt("extra_type");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fm_enterprise_rank;
    }

    @Override
    public final void initNetRequest() {
        // The option lists are fetched only while empty, so repeated calls after each filter
        // change reload the ranking without refetching them.
        if (ListUtils.isEmpty(enterprises)) {
            mPresenter.loadOffsets();
        }
        if (ListUtils.isEmpty(cities)) {
            mPresenter.loadAddresses();
        }
        loadRank(false);
    }

    @Override
    public final RankPresenter createPresenter() {
        return new RankPresenter(this);
    }

    @Override
    public final void initView() {
        adapter = new RankAdapter();
        mBinding.rcvRank.setAdapter(adapter);
    }

    @Override
    public final void initViewListener() {
        mBinding.tvCounty.setOnClickListener(this);
        mBinding.tvType.setOnClickListener(this);
        mBinding.tvCity.setOnClickListener(this);
        SmartRefreshLayout refreshLayout = mBinding.refreshLayout;
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRank(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadRank(true);
            }
        });
    }

    /**
     * Example: after a refresh page is 1; two load-mores send page 2 then 3; the next refresh
     * sends 1 again with the current filters.
     */
    public final void loadRank(boolean nextPage) {
        loadMore = nextPage;
        if (nextPage) {
            page++;
        } else {
            page = 1;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        // The industry id comes from secure preferences under "login_industry_id", not from the
        // enterpriseType filter, which is sent separately.
        map.put("en_class", SecurePrefs.SingletonHolder.instance.getString("login_industry_id"));
        map.put("address", address);
        map.put("district", district);
        map.put("enterprise_type", enterpriseType);
        map.put("page", page);
        RequestHelper.getRequest("get_rank", map, new RankCallback(mPresenter, mPresenter.getView()));
    }

    @Override
    public final void onClick(int vid) {
        super.onClick(vid);
        BottomListDialog dialog;
        if (vid == R.id.tv_city) {
            dialog = new BottomListDialog(mContext);
            dialog.updateData(cities);
            dialog.callback = new BottomListDialog.BottomListCallback() {
                @Override
                public void onItemSelected(int pos, String name) {
                    // Position 0 clears the city filter to an empty string while still showing its
                    // label, and a new city also clears the district because it belonged to the
                    // old one.
                    address = pos == 0 ? "" : name;
                    mBinding.tvCity.setText(name);
                    district = "";
                    mBinding.tvCounty.setText(getString(R.string.county_name_default));
                    initNetRequest();
                }
            };
            dialog.show();
        } else if (vid == R.id.tv_county) {
            // Districts are looked up per city, so without a city there is nothing to request.
            if (TextUtils.isEmpty(address)) {
                showToast("请先选择城市");
                return;
            }
            mPresenter.loadDistricts(address);
        } else if (vid == R.id.tv_type) {
            dialog = new BottomListDialog(mContext);
            dialog.updateData(industryNames);
            dialog.callback = new BottomListDialog.BottomListCallback() {
                @Override
                public void onItemSelected(int pos, String name) {
                    mBinding.tvType.setText(name);
                    // Dialog positions match enterprises because industryNames was built from that
                    // same list after the default entry was put at DEFAULT_INDEX.
                    enterpriseType = enterprises.get(pos).id;
                    initNetRequest();
                }
            };
            dialog.show();
        }
    }

    @Override
    public final void onHttpResultSuccess(String apiKey, Object response) {
        super.onHttpResultSuccess(apiKey, response);
        switch (apiKey) {
            case "address_list":
                cities = (List<String>) response;
                break;
            case "get_offset":
                enterprises = (List<EnterpriseBean>) response;
                if (ListUtils.isNotEmpty(enterprises)) {
                    // The default entry is added only to a non-empty reply, and industryNames is
                    // rebuilt only then, so an empty reply leaves the previous names in place.
                    enterprises.add(DEFAULT_INDEX, new EnterpriseBean(getString(R.string.industry_name_default), ""));
                    industryNames = new ArrayList<>();
                    for (EnterpriseBean bean : enterprises)
                        industryNames.add(bean.name);
                }
                break;
            case "get_district":
                BottomListDialog dialog = new BottomListDialog(mContext);
                dialog.updateData((List<String>) response);
                dialog.callback = new BottomListDialog.BottomListCallback() {
                    @Override
                    public void onItemSelected(int pos, String name) {
                        // As with cities, the first entry clears the district filter while its
                        // text is still shown.
                        district = pos == 0 ? "" : name;
                        mBinding.tvCounty.setText(name);
                        initNetRequest();
                    }
                };
                dialog.show();
                break;
            case "get_rank":
                List<RankBean> enterpriseList = (List<RankBean>) response;
                if (loadMore) {
                    // 结束加载更多，并把新一页追加到列表末尾
                    mBinding.refreshLayout.finishLoadMore();
                    adapter.getData().addAll(enterpriseList);
                    // The inserted range starts at the old size; example: 20 rows plus 10 new
                    // gives size 30, start 20, count 10.
                    adapter.notifyItemRangeInserted(adapter.getData().size() - enterpriseList.size(), enterpriseList.size());
                    // Equal sizes mean the list was empty before this page, so the whole list is
                    // redrawn instead.
                    if (adapter.getData().size() == enterpriseList.size()) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // 结束刷新，并替换列表数据
                    mBinding.refreshLayout.finishRefresh();
                    // A refresh replaces the list outright, so rows from earlier pages are
                    // dropped.
                    adapter.setList(enterpriseList);
                }
                break;
        }
    }
}
