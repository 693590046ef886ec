/*
 * Shows a filterable list of enterprises, split into sections, with a side letter index and a
 * floating overlay that names the current section. initNetRequest asks the presenter for the list
 * using the current typeId, city and county, and also for the unread-message count and, until they
 * are loaded, the type and city options. Each reply comes back through onHttpResultSuccess, keyed
 * by request name. Picking a type, city or county in a bottom dialog updates that field and calls
 * initNetRequest again. The list rows, letterPositions and the overlay all read the shared
 * erpBeans list.
 */
package erp;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.AbstractCityListBinding;
import app.network.HttpClientProvider;
import app.privacy.BottomListDialog;

import util.ListUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.common.app.base.BaseFragment;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.erp.ErpDetailActivity;
import com.norlaro.exam.activity.erp.ErpSearchActivity;
import com.norlaro.exam.activity.home.NoticeListAc;
import com.norlaro.exam.bean.EnterpriseBean;
import com.norlaro.exam.bean.ErpBean;
import com.norlaro.exam.bean.MsgNumBean;
import com.norlaro.exam.widget.LetterListView;
import exam.presenter.MsgNumRequest;

import presenter.ErpPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
import static android.view.WindowManager.LayoutParams.TYPE_APPLICATION;

public class ErpFragment extends BaseFragment implements AbsListView.OnScrollListener {
    /**
     * Index at which a default entry with an empty id is put into enterprises, so choosing the
     * first dialog entry clears the type filter.
     */
    public static final int DEFAULT_INDEX = 0;
    public ErpAdapter adapter;
    public List<String> addressNames;
    /**
     * Filter values sent with the list request; an empty string means no filter on that field.
     */
    public String county = "";
    public String city = "";
    public List<EnterpriseBean> enterprises;
    public ArrayList<String> enterpriseNames;
    public boolean overlayEnabled = false;
    public Handler handler;
    /**
     * Maps each formatted section label to the list position of its first row; null until the
     * first list reply arrives.
     */
    public HashMap<String, Integer> letterPositions;
    public View overlayView;
    public TextView overlayText;
    /**
     * True only while the user drags or flings the list; see onScrollStateChanged.
     */
    public boolean scrolling = false;
    public HideOverlayTask scrollHideTask;

    public ArrayList items = new ArrayList<>();
    /**
     * The adapter holds this same list instance, and replies clear and refill it rather than
     * replace it, so the adapter sees the new rows.
     */
    public ArrayList<ErpBean> erpBeans = new ArrayList<>();
    public String typeId = "";

    /**
     * Turns a raw item key into its shown section label: keys "0" and "1" map to two fixed labels,
     * and any other key is returned unchanged. Row headers, the overlay and the letterPositions
     * keys all use this, so the letter index must send the same labels.
     */
    public static String formatSectionKey(String key) {
        return key.equals("0") ? "定位" : key.equals("1") ? "热门" : key;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new ErpPresenter(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_epr;
    }

    /**
     * Runs on first load and again after every filter change. The enterprise list is always
     * reloaded with the current filters, while type and city options are fetched only while their
     * lists are still empty, so later filter changes skip them.
     */
    @Override
    public final void initNetRequest() {
        ((ErpPresenter) this.mPresenter).loadEnterprises(this.typeId, this.city, this.county);
        ErpPresenter presenter = (ErpPresenter) this.mPresenter;
        HashMap<String, Object> params = new HashMap<>();
        MsgNumRequest subscriber = new MsgNumRequest(presenter, presenter.getView());
        try {
            // The unread-message count is requested with an empty body, and its reply arrives as
            // "msg_num". A failure while building this request is only logged.
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("msg_num", params)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ListUtils.isEmpty(this.enterprises)) {
            ((ErpPresenter) this.mPresenter).loadOffsets();
        }
        if (ListUtils.isEmpty(this.addressNames)) {
            ((ErpPresenter) this.mPresenter).loadAddresses();
        }
    }

    @Override
    public final void initView() {
        this.handler = new Handler();
        this.scrollHideTask = new HideOverlayTask();
        // The adapter is given erpBeans itself, so later in-place updates followed by
        // notifyDataSetChanged refresh the rows.
        ErpAdapter erpAdapter = new ErpAdapter(getActivity(), this.erpBeans, this.items);
        this.adapter = erpAdapter;
        ((AbstractCityListBinding) this.mBinding).listView.setAdapter(erpAdapter);
        ((AbstractCityListBinding) this.mBinding).listView.setOnScrollListener(this);
        ((AbstractCityListBinding) this.mBinding).listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ErpBean erpBean = ErpFragment.this.erpBeans.get(position);
                if (erpBean != null) {
                    // The chosen enterprise's id and name go to the detail screen under extra_id
                    // and extra_title.
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_id", erpBean.getId());
                    bundle.putString("extra_title", erpBean.getName());
                    startActivity(ErpDetailActivity.class, bundle);
                }
            }
        });
        ((AbstractCityListBinding) this.mBinding).letterListView.setOnTouchingLetterChangedListener(new LetterChangedListener());
        this.overlayEnabled = true;
        // The overlay is inflated without a parent and added straight to the window, so it floats
        // above the list. It starts invisible until a scroll or a letter touch shows it.
        this.overlayView = LayoutInflater.from(getActivity()).inflate(R.layout.overlay, null);
        this.overlayText = overlayView.findViewById(R.id.tv_toast);
        this.overlayView.setVisibility(View.INVISIBLE);
        try {
            // Not focusable and not touchable, so the overlay never takes focus or touches from
            // the list beneath it. If adding it fails, the failure is only logged and the view
            // stays without a parent.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WRAP_CONTENT, WRAP_CONTENT,
                    TYPE_APPLICATION, FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
            ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).addView(this.overlayView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The overlay window goes with the view that added it.
        handler.removeCallbacks(scrollHideTask);
        // The parent is null when addView failed in initView, and removing a view that was never
        // added would throw.
        if (overlayView.getParent() != null) {
            ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).removeView(overlayView);
        }
    }

    /**
     * Registers the fragment as click listener for the five header controls handled in onClick.
     */
    @Override
    public final void initViewListener() {
        ((AbstractCityListBinding) this.mBinding).tvCity.setOnClickListener(this);
        ((AbstractCityListBinding) this.mBinding).tvType.setOnClickListener(this);
        ((AbstractCityListBinding) this.mBinding).tvCounty.setOnClickListener(this);
        ((AbstractCityListBinding) this.mBinding).layoutSearch.setOnClickListener(this);
        ((AbstractCityListBinding) this.mBinding).flNotice.setOnClickListener(this);
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Ignores scroll callbacks the user did not cause, such as the jump made by setSelection
        // from the letter index.
        if (!scrolling) {
            return;
        }
        if (overlayEnabled) {
            // The overlay shows the section label of the first visible row.
            overlayText.setText(formatSectionKey(erpBeans.get(firstVisibleItem).getKey()));
            overlayView.setVisibility(View.VISIBLE);
            // Cancelling the pending hide before posting it again restarts the 700 ms timer. The
            // overlay therefore stays up while scrolling goes on and hides 700 ms after the last
            // event.
            handler.removeCallbacks(scrollHideTask);
            handler.postDelayed(scrollHideTask, 700);
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Any other state, including idle, clears the flag.
        scrolling = scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING;
    }

    @Override
    public final void onClick(int viewId) {
        super.onClick(viewId);
        if (viewId == R.id.fl_notice) {
            startActivity(NoticeListAc.class);
        } else if (viewId == R.id.layout_search) {
            startActivity(ErpSearchActivity.class, new Bundle());
            // Passing 0 for both animations opens the search screen with no transition.
            getActivity().overridePendingTransition(0, 0);
        } else if (viewId == R.id.tv_type) {
            BottomListDialog bottomListDialog = new BottomListDialog(this.mContext);
            // Type options come from enterpriseNames, built in the get_offset reply. Its indexes
            // match enterprises because both lists hold the default entry first.
            bottomListDialog.updateData(this.enterpriseNames);
            bottomListDialog.callback = new BottomListDialog.BottomListCallback() {
                @Override
                public final void onItemSelected(int index, String name) {
                    ((AbstractCityListBinding) mBinding).tvType.setText(name);
                    // Index 0 is the default entry with an empty id, so choosing it clears the
                    // type filter.
                    typeId = enterprises.get(index).id;
                    initNetRequest();
                }
            };
            bottomListDialog.show();
        } else if (viewId == R.id.tv_city) {
            BottomListDialog cityDialog = new BottomListDialog(this.mContext);
            cityDialog.updateData(this.addressNames);
            cityDialog.callback = new BottomListDialog.BottomListCallback() {
                @Override
                public final void onItemSelected(int index, String name) {
                    // The first entry clears the city; otherwise the displayed name itself is
                    // the filter value.
                    city = index == 0 ? "" : name;
                    ((AbstractCityListBinding) mBinding).tvCity.setText(name);
                    // The county depends on the city, so changing the city resets it.
                    county = "";
                    ((AbstractCityListBinding) mBinding).tvCounty.setText(getString(R.string.county_name_default));
                    initNetRequest();
                }
            };
            // The district reply comes back as get_district, and onHttpResultSuccess then opens
            // the county dialog.
            cityDialog.show();
        } else if (viewId == R.id.tv_county) {
            // County options are fetched per city, so a city is needed first.
            if (TextUtils.isEmpty(this.city)) {
                showToast("请先选择市区");
            } else {
                ((ErpPresenter) this.mPresenter).loadDistricts(this.city);
            }
        }
    }

    /**
     * Handles each successful reply in two steps: the request name picks an action code, and the
     * code picks the handler. A name not listed leaves the code at 65535, which matches no case,
     * so nothing beyond the base class handling happens.
     */
    @Override
    public void onHttpResultSuccess(String url, Object result) {
        super.onHttpResultSuccess(url, result);
        // Loop index used in case 2 to rebuild letterPositions.
        int i = 0;
        char action = 65535;
        switch (url) {
            case "address_list":
                action = 0;
                break;
            case "get_offset":
                action = 1;
                break;
            case "enterprise_list_py":
                action = 2;
                break;
            case "get_district":
                action = 3;
                break;
            case "msg_num":
                action = 4;
                break;
        }
        switch (action) {
            case 0:
                // Kept for the city dialog, whose first entry clears the city filter.
                this.addressNames = (List) result;
                return;
            case 1:
                this.enterprises = (List) result;
                // An empty reply adds no default entry and leaves enterpriseNames as it was.
                if (ListUtils.isNotEmpty(this.enterprises)) {
                    // The default entry goes first and shifts the server entries by one. For
                    // example, server types X, Y become default, X, Y, and the names follow the
                    // same order, so dialog index 2 selects Y.
                    this.enterprises.add(DEFAULT_INDEX, new EnterpriseBean(getString(R.string.industry_name_default), ""));
                    this.enterpriseNames = new ArrayList<>();
                    for (EnterpriseBean enterpriseBean : this.enterprises) {
                        this.enterpriseNames.add(enterpriseBean.name);
                    }
                    return;
                }
                return;
            case 2:
                this.erpBeans.clear();
                this.erpBeans.addAll((List) result);
                this.adapter.notifyDataSetChanged();
                // The total label shows the count, or a no-enterprises text when the list is
                // empty.
                if (ListUtils.isNotEmpty(this.erpBeans)) {
                    ((AbstractCityListBinding) this.mBinding).tvTotal.setText("共" + this.erpBeans.size() + "个企业");
                } else {
                    ((AbstractCityListBinding) this.mBinding).tvTotal.setText("暂无企业");
                }
                // Records the first position of each run of equal keys. Row 0 is compared with a
                // single space, so it is recorded too. For example, keys A, A, B, C, C give A to
                // 0, B to 2 and C to 3. A key that appears again in a later, separate run
                // overwrites its earlier position.
                this.letterPositions = new HashMap<>();
                while (i < this.erpBeans.size()) {
                    String key = this.erpBeans.get(i).getKey();
                    if (!(i >= 1 ? this.erpBeans.get(i - 1).getKey() : " ").equals(key)) {
                        this.letterPositions.put(formatSectionKey(key), Integer.valueOf(i));
                    }
                    i++;
                }
                return;
            case 3:
                BottomListDialog bottomListDialog = new BottomListDialog(this.mContext);
                // Districts for the chosen city; as in the city dialog, index 0 clears the filter.
                bottomListDialog.updateData((List) result);
                bottomListDialog.callback = new BottomListDialog.BottomListCallback() {
                    @Override
                    public final void onItemSelected(int index, String name) {
                        county = index == 0 ? "" : name;
                        ((AbstractCityListBinding) mBinding).tvCounty.setText(name);
                        initNetRequest();
                    }
                };
                bottomListDialog.show();
                return;
            case 4:
                MsgNumBean msgNumBean = (MsgNumBean) result;
                // A positive count shows the badge with the number; zero or less hides it but
                // keeps its layout space.
                if (msgNumBean.count > 0) {
                    ((AbstractCityListBinding) this.mBinding).tvMsgNum.setVisibility(View.VISIBLE);
                    ((AbstractCityListBinding) this.mBinding).tvMsgNum.setText(msgNumBean.count + "");
                    return;
                }
                ((AbstractCityListBinding) this.mBinding).tvMsgNum.setVisibility(View.INVISIBLE);
                return;
        }
    }

    /**
     * Jumps the list to the first row of the touched section. scrolling is cleared first, so the
     * onScroll calls that setSelection triggers don't replace the overlay text with the row's own
     * label.
     */
    public final class LetterChangedListener implements LetterListView.OnTouchingLetterChangedListener {
        @Override
        public final void onTouchingLetterChanged(String letter) {
            scrolling = false;
            // Positions are only known once the enterprise list has loaded
            if (letterPositions != null && letterPositions.get(letter) != null) {
                ((AbstractCityListBinding) mBinding).listView.setSelection(letterPositions.get(letter));
                overlayText.setText(letter);
                overlayView.setVisibility(View.VISIBLE);
                handler.removeCallbacks(scrollHideTask);
                handler.postDelayed(scrollHideTask, 700);
            }
        }
    }

    /**
     * Posted with a 700 ms delay and cancelled on each new scroll or letter event, so it runs only
     * once that activity stops.
     */
    public final class HideOverlayTask implements Runnable {
        @Override
        public final void run() {
            overlayView.setVisibility(View.GONE);
        }
    }

    /**
     * ListView adapter over the shared erpBeans list; each row shows a section header and the
     * enterprise name.
     */
    public final class ErpAdapter extends BaseAdapter {
        public List<ErpBean> beans;
        public LayoutInflater inflater;

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int i) {
            return 2;
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public Object getItem(int i) {
            return this.beans.get(i);
        }

        @Override
        public int getCount() {
            List<ErpBean> list = this.beans;
            // A null list counts as empty.
            return list == null ? 0 : list.size();
        }

        public ErpAdapter(FragmentActivity activity, ArrayList beans, ArrayList items) {
            this.beans = beans;
            this.inflater = LayoutInflater.from(activity);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // Reuses an offered row view and its cached children through the tag; a new row is
            // inflated only when none is offered.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = this.inflater.inflate(R.layout.city_list_item_layout, null);
                viewHolder.cityKey = view.findViewById(R.id.city_key_tv);
                viewHolder.cityName = view.findViewById(R.id.city_name_tv);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            ErpBean erpBean = this.beans.get(i);
            // Header visibility is set on every bind because a reused row may still have it hidden
            // from an earlier position; row 0 always keeps it. For example, with keys A, A, B,
            // rows 0 and 2 show their header and row 1 hides it.
            viewHolder.cityKey.setVisibility(View.VISIBLE);
            viewHolder.cityKey.setText(ErpFragment.formatSectionKey(erpBean.getKey()));
            viewHolder.cityName.setText(erpBean.getName());
            // Show the section header only on the first item of each key group
            if (i >= 1) {
                if (this.beans.get(i - 1).getKey().equals(erpBean.getKey())) {
                    viewHolder.cityKey.setVisibility(View.GONE);
                } else {
                    viewHolder.cityKey.setVisibility(View.VISIBLE);
                }
            }
            return view;
        }

        public final class ViewHolder {
            public TextView cityName;
            public TextView cityKey;
        }
    }
}
