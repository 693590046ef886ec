package exam.presenter2;

import com.common.app.base.BasePresenter;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.TrainBean;

import app.network.HttpClientProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public final class SignPresenter extends BasePresenter<BaseView> {
    /**
     * Requests the sign entries of the given type. SignObserver trims the result to limit (0: all),
     * and errors while subscribing are only logged.
     */
    public final void getSign(String type, int limit) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        SignObserver observer = new SignObserver(this, this.getView(), TrainBean.class, limit);
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.getForm("get_sign", params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public SignPresenter(BaseView view) {
        super(view);
    }
}
