/*
 * Sends every request through one private helper that posts the parameters as JSON to the path,
 * runs the call on an IO thread and delivers the result on the main thread. The path doubles as
 * the key the view receives. With BaseModel as the class, the view gets the whole reply instead of
 * decoded data.
 */
package presenter;

import com.common.app.base.BaseModel;
import com.common.app.base.BasePresenter;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.UserInfoBean;

import app.network.HttpClientProvider;
import http.HttpResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * The user's requests: their info (profile, certificates, score charts), feedback and closing the
 * account; each result reaches the view under the request path.
 */
public class EnterprisePresenter extends BasePresenter<BaseView> {

    public EnterprisePresenter(BaseView view) {
        super(view);
    }

    /** The logged-in user's info when id is null or empty, else the info of the user with that id. */
    public final void loadUserInfo(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        request("loadUserInfo", params, UserInfoBean.class);
    }

    public final void loadErpUserInfo() {
        request("loadErpUserInfo", new HashMap<>(), UserInfoBean.class);
    }

    public final void submitFeedback(String content) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        request("submitFeedback", params, BaseModel.class);
    }

    public final void closeAccount() {
        request("closeAccount", new HashMap<>(), BaseModel.class);
    }

    private <T> void request(final String path, HashMap<String, Object> params, Class<T> clazz) {
        // Built on the view current at call time, which shows progress while the request runs;
        // both outcomes are dropped once the view is detached.
        HttpResultCallback<T> callback = new HttpResultCallback<T>(getView(), clazz, 1) {
            @Override
            public void onFailure(BaseModel model) {
                if (isViewAttached()) {
                    getView().onHttpResultFailure(path, model);
                }
            }

            @Override
            public void onSuccess(T result) {
                if (isViewAttached()) {
                    getView().onHttpResultSuccess(path, result);
                }
            }
        };
        // Catches only failures thrown while building or subscribing; errors during the call reach
        // the callback's onError instead.
        try {
            HttpClientProvider.SingletonHolder.instance.apiService.postJson(path, params)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
