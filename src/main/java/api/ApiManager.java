/*
 * Declares a Retrofit service whose single form-encoded POST returns an Rx Observable of the raw
 * BaseModel; Holder builds one implementation from the shared HTTP client's Retrofit instance.
 */
package api;

import com.common.app.base.BaseModel;

import app.network.HttpClientProvider;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The requests of the view-model screens, on the app's HTTP client.
 */
public interface ApiManager {
    /** The exams a user took, newest first; an empty id means the logged-in user. */
    @FormUrlEncoded
    @POST("getExamRecords")
    Observable<BaseModel> getExamRecords(@Field("id") String id);

    final class Holder {
        public static final Holder INSTANCE = new Holder();
        /**
         * Created once, when INSTANCE is initialized, so every caller shares the same service
         * object.
         */
        private final ApiManager service = HttpClientProvider.SingletonHolder.instance.retrofit.create(ApiManager.class);

        public ApiManager getService() {
            return service;
        }
    }
}
