/*
 * Requests one enterprise's staff, filtered by position and keyword, and passes the decoded list
 * or the failure to the view under the same key.
 */
package presenter;

import com.common.app.base.BaseModel;
import com.common.app.base.BasePresenter;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.ErpDetailBean;

import java.util.HashMap;
import java.util.List;

import app.network.HttpClientProvider;
import http.HttpResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The staff of one enterprise under "enterprise_info".
 */
public class ErpDetailPresenter extends BasePresenter<BaseView> {
    public ErpDetailPresenter(BaseView view) {
        super(view);
    }

    /** positionIndex indexes R.array.job_position_array, -1 for every position; an empty keyword matches all. */
    public final void loadEmployees(int positionIndex, String enterpriseId, String keyword) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", enterpriseId);
        // Sent as a number, so -1 reaches the server unchanged; the third position's index is 2.
        params.put("jobs_type", positionIndex);
        params.put("keyword", keyword);
        // Mode 0: data is decoded as a list of ErpDetailBean and delivered through onListSuccess.
        HttpResultCallback<ErpDetailBean> callback = new HttpResultCallback<ErpDetailBean>(getView(), ErpDetailBean.class, 0) {
            @Override
            public void onListSuccess(List<ErpDetailBean> data) {
                // Results that arrive after the view is detached are dropped.
                if (isViewAttached()) {
                    getView().onHttpResultSuccess("enterprise_info", data);
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                if (isViewAttached()) {
                    getView().onHttpResultFailure("enterprise_info", model);
                }
            }
        };
        try {
            // Runs the call on an IO thread and delivers on the main thread; only errors thrown
            // while subscribing land in the catch.
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("enterprise_info", params)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
