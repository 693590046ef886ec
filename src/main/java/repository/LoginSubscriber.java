/*
 * Decodes the login data, stores the session token and the account that was typed in, then
 * publishes the bean for the login screen's observer.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import com.common.app.base.BaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.norlaro.exam.bean.LoginBean;

import app.main.SecurePrefs;
import app.net.callback.ApiObserver;
import util.SharedPrefsUtil;

/**
 * The login reply: on success keeps the token and the phone number and hands the account to loginResult;
 * a failure goes to baseModel.
 */
public final class LoginSubscriber extends ApiObserver<JsonElement> {
    private final MutableLiveData<BaseModel> baseModel;
    private final String account;
    private final MutableLiveData<LoginBean> loginResult;

    public LoginSubscriber(MutableLiveData<BaseModel> baseModel, String account, MutableLiveData<LoginBean> loginResult) {
        this.baseModel = baseModel;
        this.account = account;
        this.loginResult = loginResult;
    }

    @Override
    public void onSuccess(JsonElement data) {
        LoginBean bean = new Gson().fromJson(data, LoginBean.class);
        // The token and phone number are saved before loginResult is set, so whatever reacts to
        // the login finds them already stored.
        SecurePrefs.SingletonHolder.instance.putString("token", bean.token);
        // The number kept is the account passed in, not one from the reply.
        SharedPrefsUtil.Holder.INSTANCE.putString("last_phone_num", account);
        loginResult.setValue(bean);
    }

    @Override
    public void onBusinessError(BaseModel model) {
        // Failures only reach baseModel; loginResult keeps its previous value.
        baseModel.setValue(model);
    }

    @Override
    public void onComplete() {
    }
}
