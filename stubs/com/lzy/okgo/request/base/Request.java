// Stand-in for OkGo's request base: runs the call on the shared client (http.HttpClientManager), tagged
// so it can be cancelled, saves the body to the callback's file and reports on the main thread; a
// cancelled call reports nothing more.
package com.lzy.okgo.request.base;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.lzy.okgo.callback.FileCallback;
import http.HttpClientManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.Progress;
import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T> {
    public final String url;
    public Object tag;
    public FileCallback callback;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request build();

    public void execute() {
        final FileCallback callback = this.callback;
        final Handler main = HttpClientManager.SingletonHolder.INSTANCE.mainHandler;
        callback.resetButtons();
        HttpClientManager.SingletonHolder.INSTANCE.httpClient.newCall(build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException is dropped, and the error Response carries neither a file nor a
                // raw response; OkGo's error Response keeps the exception.
                deliver(call, () -> callback.onDownloadError(new Response<>(null, null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response closing = response) {
                    if (!response.isSuccessful()) {
                        deliver(call, () -> callback.onDownloadError(new Response<>(null, response)));
                        return;
                    }
                    File dir = new File(callback.destFileDir);
                    dir.mkdirs();
                    File file = new File(dir, callback.destFileName);
                    long total = response.body().contentLength();
                    long current = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            current += n;
                            Progress progress = new Progress(current, total < 0 ? current : total);
                            // A report is posted after every read of up to 8192 bytes, whereas
                            // OkGo throttles download progress to a refresh interval.
                            deliver(call, () -> callback.onDownloadProgress(progress));
                        }
                    }
                    deliver(call, () -> callback.onDownloadSuccess(new Response<>(file, response)));
                } catch (IOException e) {
                    deliver(call, () -> callback.onDownloadError(new Response<>(null, response)));
                }
            }

            private void deliver(Call call, Runnable report) {
                main.post(() -> {
                    if (!call.isCanceled()) {
                        report.run();
                    }
                });
            }
        });
    }
}
