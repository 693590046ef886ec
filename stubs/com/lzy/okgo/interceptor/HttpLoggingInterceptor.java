// Stand-in for OkGo's HTTP logging interceptor: logs each call through java.util.logging at `level`;
// printLevel 0 is unset, 1 logs nothing, 2 the request line and status, 3 also headers, 4 also text bodies.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    private static final Logger LOGGER = Logger.getLogger("OkGo");

    public int printLevel;
    public Level level = Level.INFO;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel <= 1) {
            return chain.proceed(request);
        }
        LOGGER.log(level, "--> " + request.method() + " " + request.url() + (printLevel >= 3 ? "\n" + request.headers() : ""));
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        LOGGER.log(level, "<-- " + response.code() + " " + response.message() + " " + request.url() + " ("
                + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)" + (printLevel >= 3 ? "\n" + response.headers() : ""));
        MediaType type = response.body() == null ? null : response.body().contentType();
        // This stub logs only text or JSON response bodies, capped at 1 MiB, whereas OkGo's body
        // level also logs request bodies.
        if (printLevel >= 4 && type != null && ("text".equals(type.type()) || "json".equals(type.subtype()))) {
            LOGGER.log(level, response.peekBody(1 << 20).string());
        }
        return response;
    }
}
