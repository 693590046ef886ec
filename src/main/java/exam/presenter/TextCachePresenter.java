package exam.presenter;

import android.os.Looper;

import app.network.HttpClientProvider;
import app.update.FileUtils;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

import com.common.app.base.BaseModel;
import com.common.app.base.BasePresenter;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;

import http.DownloadCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import io.reactivex.schedulers.Schedulers;

/**
 * Downloads a text file, saves it under a name derived from its URL and reports the path to the
 * view.
 */
public final class TextCachePresenter extends BasePresenter<CacheView> {

    public TextCachePresenter(CacheView view) {
        super(view);
    }

    public final void downloadAndCache(String txtUrl) {
        // The body arrives on the IO scheduler because observeOn is IO, so file writing stays off
        // the main thread; DownloadCallback hands a failure to the main thread.
        DownloadCallback callback = new DownloadCallback(getView()) {
            @Override
            public final void onDownloaded(Object result) {
                ResponseBody body = (ResponseBody) result;
                BufferedSource source = body.source();

                String fileName = FileUtils.getFileName(txtUrl);
                // Stays empty if creating or writing the file throws, so the view then receives
                // "".
                String cachedPath = "";
                BufferedSink out = null;
                File txtFile = null;
                try {
                    txtFile = FileUtils.createFile(fileName);
                    Sink sink = Okio.sink(txtFile);

                    out = Okio.buffer(sink);
                    out.writeAll(source);
                    out.close();
                    cachedPath = txtFile.getAbsolutePath();

                } catch (Exception e) {
                    e.printStackTrace();
                    // A file left empty or half written would pass for a kept copy next time.
                    if (txtFile != null) {
                        txtFile.delete();
                    }

                } finally {
                    // The finally block also closes the sink and the response body on failure
                    // paths. Close errors are only logged.
                    body.close();
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The result is dropped if the view detached during the download.
                if (TextCachePresenter.this.isViewAttached()) {
                    CacheResultRunnable runnable = new CacheResultRunnable(TextCachePresenter.this,cachedPath);
                    DefaultTaskExecutor executor = ArchTaskExecutor.getInstance().mainThread;
                    // the main-thread handler is created lazily on first use
                    if (executor.handler == null) {
                        synchronized (executor.lock) {
                            if (executor.handler == null) {
                                executor.handler = DefaultTaskExecutor.createHandler(Looper.getMainLooper());
                            }
                        }
                    }
                    executor.handler.post(runnable);
                }
            }

            @Override
            public final void onDownloadFailed(BaseModel errorModel) {
                if (TextCachePresenter.this.isViewAttached()) {
                    // Failures are reported with an empty request key.
                    TextCachePresenter.this.getView().onHttpResultFailure("", errorModel);
                }
            }
        };
        // Exceptions while setting up the subscription are only logged, and the view is not told.
        try {
            HttpClientProvider.SingletonHolder.instance.apiService
                    .downloadFile(txtUrl).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
