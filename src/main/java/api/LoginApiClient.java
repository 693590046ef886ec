/*
 * Retrofit declaration for login whose Holder creates one shared implementation from the app-wide
 * Retrofit instance when the Holder class is first initialized.
 */
package api;

import com.common.app.base.BaseModel;
import com.google.gson.JsonElement;

import java.util.Map;

import app.network.HttpClientProvider;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The login request (phone, password, type, id), on the app's HTTP client. The reply's data stays JSON
 * (BaseModelAdapter), to be read as a LoginBean.
 */
public interface LoginApiClient {
    /**
     * The params map is converted whole into the request body by the Retrofit converter, so its
     * keys are the names sent.
     */
    @POST("login")
    Observable<BaseModel<JsonElement>> login(@Body Map<String, Object> params);

    final class Holder {
        public static final Holder INSTANCE = new Holder();
        private final LoginApiClient service = HttpClientProvider.SingletonHolder.instance.retrofit.create(LoginApiClient.class);

        public LoginApiClient getService() {
            return service;
        }
    }
}
