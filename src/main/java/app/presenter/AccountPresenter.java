/*
 * Sends account requests (address list, districts, offsets, verification code) through the shared
 * HttpClientProvider API service and passes each reply to the attached BaseView. Each method
 * builds a parameter map and pairs it with a callback that carries the request key. The call runs
 * on the RxJava IO scheduler, and results are observed on the Android main thread. Callbacks check
 * isViewAttached before touching the view, so replies that arrive after the view detaches are
 * dropped.
 */
package app.presenter;

import android.text.TextUtils;

import http.HttpResultCallback;
import app.main.SecurePrefs;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.network.HttpClientProvider;
import io.reactivex.schedulers.Schedulers;

import com.common.app.base.BaseModel;
import com.common.app.base.BasePresenter;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.EnterpriseBean;
import com.norlaro.exam.bean.LoginBean;

import java.util.HashMap;

public class AccountPresenter extends BasePresenter<BaseView> {

    public AccountPresenter(BaseView baseView) {
        super(baseView);
    }
    
    /**
     * Sends an empty parameter map; AddressListCallback reports the result under the key
     * address_list.
     */
    public final void loadAddresses() {
        final HashMap<String, Object> params = new HashMap<String, Object>();
        final AddressListCallback callback = new AddressListCallback(this, getView());
        // Only exceptions thrown while building or subscribing the call land here. They are
        // printed, and the request is then simply not sent.
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("address_list", params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * addressId is sent as the address parameter; DistrictCallback reports the reply under
     * get_district.
     */
    public final void loadDistricts(String addressId) {
        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("address", addressId);
        final DistrictCallback callback = new DistrictCallback(this, getView());
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("get_district", params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final void loadOffsets() {
        final HashMap<String, Object> params = new HashMap<String, Object>();
        // The id is read from SecurePrefs each time this runs, so it reflects whatever
        // login_industry_id holds at that moment.
        params.put("id", SecurePrefs.SingletonHolder.instance.getString("login_industry_id"));
        final OffsetListCallback callback = 
                new OffsetListCallback(this, getView(), EnterpriseBean.class);
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.postJson("get_offset", params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public final void sendVerificationCode(String phone) {
        // A null or empty phone shows a toast and returns before any request is built.
        if (TextUtils.isEmpty(phone)) {
            getView().showToast("请输入手机号");
            return;
        }
        
        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("phone", phone);
        
        // This callback is built with 1 and overrides onSuccess. The shown callbacks built with 0
        // override onListSuccess instead.
        final HttpResultCallback callback = new HttpResultCallback(
                getView(), LoginBean.class, 1) {
            
            @Override
            public final void onFailure(BaseModel baseModel) {
                if (AccountPresenter.this.isViewAttached()) {
                    AccountPresenter.this.getView().onHttpResultFailure("send_code", baseModel);
                }
            }
            
            @Override
            public final void onSuccess(Object obj) {
                final LoginBean loginBean = (LoginBean) obj;
                if (AccountPresenter.this.isViewAttached()) {
                    AccountPresenter.this.getView().onHttpResultSuccess("send_code", loginBean);
                }
            }
        };
        
        try {
            // Of the requests in this class, only this one uses postFormUrlEncoded.
            HttpClientProvider.SingletonHolder.instance.apiService.postFormUrlEncoded("send_code", params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
   
}
