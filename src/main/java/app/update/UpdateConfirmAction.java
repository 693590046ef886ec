/*
 * Holds the dialog actions for a type "0" update. Confirm starts the download only after the
 * install permission check passes. Cancel aborts every request carrying tag 111, which
 * startDownload puts on its download. Cancel walks the shared OkHttp client's dispatcher twice,
 * first the queued calls and then the running ones, so the download stops whichever stage it has
 * reached.
 */
package app.update;

import com.norlaro.exam.bean.AppVersionBean;

import java.util.Iterator;
import java.util.List;

import http.HttpClientManager;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import app.privacy.DialogCallback;

/**
 * type 为 "0" 时的更新操作：确认后开始下载，reset 时取消下载请求
 */
public final class UpdateConfirmAction extends DialogCallback {

    public final AppVersionBean version;

    public final UpdateManager manager;

    @Override
    public void confirm() {
        // When permission is missing, checkInstallPermission shows a prompt and returns false, so
        // the user must press confirm again after granting it.
        if (manager.checkInstallPermission()) {
            UpdateManager.startDownload(manager, version);
        }
    }

    @Override
    public void cancel() {
        HttpClientManager clientManager = HttpClientManager.SingletonHolder.INSTANCE;
        // Must match the tag startDownload sets; as a boxed Integer, equals compares it by value
        // with the request's tag object.
        Integer tag = 111;
        OkHttpClient client = clientManager.httpClient;
        if (client == null) {
            throw new NullPointerException("please call OkGo.getInstance().setOkHttpClient() first in application!");
        }
        Dispatcher dispatcher = client.dispatcher();
        List<Call> readyCalls = dispatcher.queuedCalls();
        // 取消排队中带有该 tag 的请求
        Iterator<Call> iterator = readyCalls.iterator();
        while (iterator.hasNext()) {
            Call call = iterator.next();
            if (tag.equals(call.request().tag())) {
                // Cancelling a queued call keeps it from ever starting.
                call.cancel();
            }
        }
        OkHttpClient runningClient = clientManager.httpClient;
        if (runningClient == null) {
            throw new NullPointerException("please call OkGo.getInstance().setOkHttpClient() first in application!");
        }
        Dispatcher runningDispatcher = runningClient.dispatcher();
        List<Call> runningCalls = runningDispatcher.runningCalls();
        // 取消运行中带有该 tag 的请求
        Iterator<Call> runningIterator = runningCalls.iterator();
        while (runningIterator.hasNext()) {
            Call call = runningIterator.next();
            if (tag.equals(call.request().tag())) {
                // Cancelling a running call interrupts a download already in progress, which then
                // ends through the request's error path.
                call.cancel();
            }
        }
    }

    public UpdateConfirmAction(UpdateManager manager, AppVersionBean version) {
        this.manager = manager;
        this.version = version;
    }
}
