package app.update;

import com.norlaro.exam.bean.AppVersionBean;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import http.HttpClientManager;

import network.CallDispatcher;
import network.CallImpl;
import network.HttpCall;
import network.HttpClient;

import render.PathRenderer;

/**
 * type 为 "0" 时的更新操作：确认后开始下载，reset 时取消下载请求
 */
public final class UpdateConfirmAction extends PathRenderer {

    public final AppVersionBean version;

    public final UpdateManager manager;

    @Override
    public void prepare() {
        if (manager.checkInstallPermission()) {
            UpdateManager.startDownload(manager, version);
        }
    }

    @Override
    public void reset() {
        HttpClientManager clientManager = HttpClientManager.Holder.INSTANCE;
        Integer tag = 111;
        if (tag == null) {
            return;
        }
        HttpClient client = clientManager.httpClient;
        if (client == null) {
            throw new NullPointerException("please call OkGo.getInstance().setOkHttpClient() first in application!");
        }
        CallDispatcher dispatcher = client.dispatcher;
        List readyCalls;
        synchronized (dispatcher) {
            ArrayList calls = new ArrayList<>();
            for (CallImpl.PendingCall pendingCall : (ArrayDeque<CallImpl.PendingCall>) dispatcher.readyCalls) {
                calls.add(pendingCall.call);
            }
            readyCalls = Collections.unmodifiableList(calls);
        }
        // 取消排队中带有该 tag 的请求
        Iterator iterator = readyCalls.iterator();
        while (iterator.hasNext()) {
            Class<Object> tagType = Object.class;
            HttpCall call = (HttpCall) iterator.next();
            if (tag.equals(tagType.cast(call.request().tags.get(Object.class)))) {
                call.cancel();
            }
        }
        HttpClient runningClient = clientManager.httpClient;
        if (runningClient == null) {
            throw new NullPointerException("please call OkGo.getInstance().setOkHttpClient() first in application!");
        }
        CallDispatcher runningDispatcher = runningClient.dispatcher;
        List runningCalls;
        synchronized (runningDispatcher) {
            ArrayList calls = new ArrayList<>();
            calls.addAll(runningDispatcher.runningSyncCalls);
            for (CallImpl.PendingCall pendingCall : (ArrayDeque<CallImpl.PendingCall>) runningDispatcher.runningAsyncCalls) {
                calls.add(pendingCall.call);
            }
            runningCalls = Collections.unmodifiableList(calls);
        }
        // 取消运行中带有该 tag 的请求
        Iterator runningIterator = runningCalls.iterator();
        while (runningIterator.hasNext()) {
            Class<Object> tagType = Object.class;
            HttpCall call = (HttpCall) runningIterator.next();
            if (tag.equals(tagType.cast(call.request().tags.get(Object.class)))) {
                call.cancel();
            }
        }
    }

    public UpdateConfirmAction(UpdateManager manager, AppVersionBean version) {
        this.manager = manager;
        this.version = version;
    }
}
