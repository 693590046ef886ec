/*
 * Declares the Retrofit calls the network layer makes. Each call takes its URL through @Url and
 * returns an RxJava Observable.
 */
package app.network;

import com.common.app.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * The map is sent as the request body through the Gson converter, so it goes out as JSON.
     */
    @POST
    Observable<BaseModel> postJson(@Url String url, @Body Map<String, Object> paramsMap);

    @FormUrlEncoded
    @POST
    Observable<BaseModel> postFormUrlEncoded(@Url String url, @FieldMap Map<String, Object> paramsMap);

    @GET
    Observable<BaseModel> getForm(@Url String url, @QueryMap Map<String, Object> paramsMap);

    @Multipart
    @POST
    Observable<BaseModel> uploadFiles(@Url String url, @PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> files);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
