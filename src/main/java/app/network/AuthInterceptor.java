/*
 * Adds the same headers to every outgoing request, then passes the rebuilt request down the chain.
 * These are an encoding header, a stored industry id, the saved token, and the app's version name
 * and code.
 */
package app.network;

import java.io.IOException;

import app.main.AppInfo;
import app.main.SecurePrefs;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        String token;
        String industryId;

        Request original = chain.request();
        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder();
        // Because Accept-Encoding is set here, OkHttp does not add gzip itself or unzip responses
        // on its own.
        requestBuilder.addHeader("Accept-Encoding", "*");

        SecurePrefs securePrefs = SecurePrefs.SingletonHolder.instance;
        industryId = securePrefs.getString("login_industry_id");
        requestBuilder.addHeader("EnClass", industryId);

        token = securePrefs.getToken();
        // OkHttp's addHeader() throws on a null value, so a null token or industry id makes this
        // call fail.
        requestBuilder.addHeader("Authorization", token);

        String appVersionName = AppInfo.versionName();
        requestBuilder.addHeader("AppVersionName", appVersionName);

        String appVersionCode = String.valueOf(AppInfo.versionCode());
        requestBuilder.addHeader("AppVersionCode", appVersionCode);

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
