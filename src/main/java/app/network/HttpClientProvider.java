/*
 * Builds the one OkHttp client and Retrofit instance that the app's requests go through, exposed
 * as fields of a lazily created singleton. AuthInterceptor is an application interceptor and
 * LoggingInterceptor a network interceptor. Retrofit converts bodies with a Gson that has
 * BaseModelAdapter.FACTORY registered, and turns calls into RxJava 2 Observables as ApiService's
 * return types need.
 */
package app.network;

import config.AppBuildConfig;
import logging.AppLogger;
import app.main.BaseModelAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class HttpClientProvider {

    /**
     * Null if construction failed; the constructor only prints the exception.
     */
    public ApiService apiService;
    /** Also gives the app's other Retrofit services (api.LoginApiClient) on this client. */
    public Retrofit retrofit;

    public HttpClientProvider() {
        try { //得手动创建一个OkHttpClient并设置超时时间等设置
            //okhttp3相关
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(20L, TimeUnit.SECONDS);
            builder.readTimeout(20L, TimeUnit.SECONDS);
            builder.writeTimeout(20L, TimeUnit.SECONDS);

            Interceptor logging = new LoggingInterceptor();
            Interceptor authInterceptor = new AuthInterceptor();

            //添加拦截器
            builder.addNetworkInterceptor(logging);
            // Application interceptors run before network interceptors, so the logged request
            // already carries the added headers as well as those OkHttp adds itself.
            builder.addInterceptor(authInterceptor);

            OkHttpClient httpClient = builder.build();

            //Retrofit相关
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.client(httpClient);
            // ApiService passes URLs through @Url; relative ones resolve against this base.
            retrofitBuilder.baseUrl(AppBuildConfig.baseUrl());//设置baseUrl
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapterFactory(BaseModelAdapter.FACTORY);
            Gson gson = gsonBuilder.create();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            retrofitBuilder.addConverterFactory(converterFactory);
            RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
            this.retrofit = retrofitBuilder.build();
            this.apiService = retrofit.create(ApiService.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final class LoggingInterceptor implements Interceptor {

        @Override
        public final Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            String requestBodyString;
            try {
                requestBodyString = getRequestBody(request);
            } catch (Exception e) {
                requestBodyString = "did not work";
            }

            // The request body is read before proceeding, so a failed read still lets the call go
            // ahead with the placeholder text.
            Response response = chain.proceed(request);
            try {
                // peekBody() copies the body up to the given limit without consuming it, so the
                // caller can still read the response.
                ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
                // The auth token is left out of the logged headers
                Headers loggedHeaders = request.headers().newBuilder().removeAll("Authorization").build();

                AppLogger.log("request url: " + request.url() +
                        "\nrequest method: " + request.method() +
                        "\nrequest headers: " + loggedHeaders +
                        "\nrequest body: " + requestBodyString +
                        "\nresponse body: " + responseBody.string()
                );

            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        private String getRequestBody(Request request) {
            // Reads from a rebuilt copy. A null body, as on a GET, gives an empty string, and a
            // failed write gives the placeholder.
            Request copy = request.newBuilder().build();

            Buffer buffer = new Buffer();
            RequestBody requestBody = copy.body();
            if (requestBody == null) {
                return "";
            }
            try {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            } catch (IOException ignored) {
            }
            return "did not work";
        }
    }

    public static final class SingletonHolder {
        /**
         * Created the first time SingletonHolder is used; the JVM runs this initializer once.
         */
        public static final HttpClientProvider instance = new HttpClientProvider();
    }
}
