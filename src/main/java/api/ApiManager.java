package api;

import com.common.app.base.BaseModel;

import app.network.HttpClientProvider;
import io.reactivex.Observable;

import java.util.HashMap;

/**
 * The requests of the view-model screens, sent through the app's ApiService.
 */
public final class ApiManager {
    public final Service service = new Service();

    public static final class Holder {
        public static final ApiManager INSTANCE = new ApiManager();
    }

    public Service getService() {
        return service;
    }

    public static final class Service {
        /** The exams a user took, newest first; an empty id means the logged-in user. */
        public Observable<BaseModel> getExamRecords(String id) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("id", id);
            return HttpClientProvider.SingletonHolder.instance.apiService.postForm("getExamRecords", params);
        }
    }
}
