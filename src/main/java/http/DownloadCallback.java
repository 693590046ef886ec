/*
 * Adapts an RxJava download stream to two abstract hooks and keeps the view's progress up from
 * subscription until the stream ends.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Receives a file download: the view shows its progress while it runs, the body goes to
 * onDownloaded on the thread the download is observed on, and a failure goes to onDownloadFailed
 * on the main thread.
 */
public abstract class DownloadCallback implements Observer<ResponseBody> {

    public final BaseView view;

    public DownloadCallback(BaseView view) {
        this.view = view;
    }

    public abstract void onDownloaded(Object result);

    public abstract void onDownloadFailed(BaseModel errorModel);

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (view != null) {
            view.showProgress("");
        }
    }

    @Override
    public final void onNext(ResponseBody body) {
        // Passes the body on unread and unclosed; onDownloaded takes over reading and closing it.
        onDownloaded(body);
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        BaseModel<Object> model = new BaseModel<>();
        // Uses the same code that HttpResultCallback gives its own failures.
        model.code = "100";
        model.msg = "文件下载失败，请重试";
        // Both steps are posted to the main looper, so the failure hook and closeProgress can
        // touch views whatever thread the error arrived on.
        new Handler(Looper.getMainLooper()).post(() -> {
            onDownloadFailed(model);
            finish();
        });
    }

    @Override
    public final void onComplete() {
        // RxJava ends a stream with either onError or onComplete, never both, so progress closes
        // once.
        new Handler(Looper.getMainLooper()).post(this::finish);
    }

    private void finish() {
        if (view != null) {
            view.closeProgress();
        }
    }
}
