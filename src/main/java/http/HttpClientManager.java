/*
 * Builds an OkHttpClient with a logging interceptor, 60-second timeouts and a TLS socket factory
 * based on an X509 trust manager from OkGo's HttpsUtils. All setup runs in the constructor, so
 * httpClient is ready once construction returns. SingletonHolder provides a shared instance
 * created on first use.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.https.HttpsUtils;

public final class HttpClientManager {
    public OkHttpClient httpClient;

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public int maxRetries = 3;
    public int retryInterval = 2;

    public HttpClientManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Log Level
        HttpLoggingInterceptor loggingConfig = new HttpLoggingInterceptor();
        // Logging uses print level 4 and writes at java.util.logging Level.INFO.
        loggingConfig.printLevel = 4;
        if (loggingConfig.printLevel == 0) {
            throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        }
        loggingConfig.level = Level.INFO;
        builder.addInterceptor(loggingConfig);

        // Timeouts
        java.util.concurrent.TimeUnit unit = java.util.concurrent.TimeUnit.MILLISECONDS;
        // Read, write and connect timeouts are each 60000 ms, that is 60 seconds.
        builder.readTimeout(60000L, unit);
        builder.writeTimeout(60000L, unit);
        builder.connectTimeout(60000L, unit);

        // HTTPS
        InputStream[] inputStreams = new InputStream[0];

        javax.net.ssl.SSLSocketFactory sslSocketFactory = null;
        javax.net.ssl.X509TrustManager trustManager = null;
        try {
            javax.net.ssl.TrustManager[] trustManagers =
                    HttpsUtils.loadTrustManagers(inputStreams);
            // The first X509TrustManager in the loaded array is used; a null array falls back to
            // HttpsUtils.defaultTrustManager.
            if (null != trustManagers) {
                for (javax.net.ssl.TrustManager tm : trustManagers) {
                    if (tm instanceof javax.net.ssl.X509TrustManager) {
                        trustManager = (javax.net.ssl.X509TrustManager) tm;
                        break;
                    }
                }
            } else {
                trustManager = HttpsUtils.defaultTrustManager;
            }
            javax.net.ssl.SSLContext sslContext
                    = javax.net.ssl.SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and the null SecureRandom
            // lets the platform choose its default source.
            sslContext.init(null, new javax.net.ssl.TrustManager[]{trustManager}, null);

            sslSocketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // A missing TLS algorithm or a failed init becomes an unchecked AssertionError, so the
            // constructor declares no checked exceptions.
            throw new AssertionError(e);
        }
        // Either reference being null stops construction with NullPointerException before HTTPS is
        // set on the builder.
        if (sslSocketFactory == null) {
            throw new NullPointerException("sslSocketFactory == null");
        }
        if (trustManager == null) {
            throw new NullPointerException("trustManager == null");
        }
        builder.sslSocketFactory(sslSocketFactory, trustManager);
        builder.hostnameVerifier(HttpsUtils.hostnameVerifier);

        httpClient = builder.build();
    }

    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, on first access to INSTANCE, and the
         * JVM runs that initialization only once.
         */
        public static HttpClientManager INSTANCE = new HttpClientManager();
    }

}
