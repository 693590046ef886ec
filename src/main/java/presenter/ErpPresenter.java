/*
 * Adds the enterprise list request to the inherited lookups; the list is decoded as ErpBean items,
 * and both outcomes go to the view under "enterprise_list_py".
 */
package presenter;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.ErpBean;

import java.util.HashMap;
import java.util.List;

import app.network.HttpClientProvider;
import app.presenter.AccountPresenter;
import http.HttpResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The supervisor's enterprise directory: AccountPresenter's city, district and enterprise-type
 * lookups for the filters, and the enterprises by initial letter under "enterprise_list_py".
 */
public class ErpPresenter extends AccountPresenter {
    public ErpPresenter(BaseView view) {
        super(view);
    }

    /** An empty value leaves that filter out. */
    public final void loadEnterprises(String type, String city, String district) {
        HashMap<String, Object> params = new HashMap<>();
        // All three filters are always put in the map, empty ones as empty strings.
        params.put("type", type);
        params.put("city", city);
        params.put("district", district);
        // Mode 0 decodes data into a list; progress shows on the view current at call time.
        HttpResultCallback<ErpBean> callback = new HttpResultCallback<ErpBean>(getView(), ErpBean.class, 0) {
            @Override
            public void onListSuccess(List<ErpBean> data) {
                // A reply that arrives after the view is gone is dropped, and so is a failure.
                if (isViewAttached()) {
                    getView().onHttpResultSuccess("enterprise_list_py", data);
                }
            }

            @Override
            public void onFailure(BaseModel model) {
                if (isViewAttached()) {
                    getView().onHttpResultFailure("enterprise_list_py", model);
                }
            }
        };
        try {
            // The call runs on an IO thread and the callback on the main thread; a failure while
            // subscribing is only printed.
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("enterprise_list_py", params)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
