/*
 * Turns one reply envelope into a typed callback. Subscribing starts progress, onNext checks the
 * code and decodes data with Gson into clazz, and completion or an error ends progress. Subclasses
 * override the success or failure hooks; by default, success does nothing and failures go to the
 * view under an empty key.
 */
package http;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives a reply envelope: shows the view's progress while the request runs, hands code "200" data
 * on as one object of the given class (mode 1, or the whole envelope when that class is BaseModel) or
 * as a list of it (mode 0), and reports other codes and transport errors through onFailure.
 */
public abstract class HttpResultCallback<T> implements Observer<BaseModel> {
    private static final Gson GSON = new Gson();

    public final BaseView view;
    public final Class<T> clazz;
    /**
     * 0 decodes data as a list; any other value decodes a single object.
     */
    public final int mode;

    public HttpResultCallback(BaseView view, Class<T> clazz, int mode) {
        this.view = view;
        this.clazz = clazz;
        this.mode = mode;
    }

    public void onStart() {
        if (view != null) {
            view.showProgress("");
        }
    }

    public void onFinish() {
        if (view != null) {
            view.closeProgress();
        }
    }

    public void onSuccess(T data) {
    }

    public void onListSuccess(List<T> data) {
    }

    public void onFailure(BaseModel<Object> model) {
        if (view != null) {
            view.onHttpResultFailure("", model);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        onStart();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onNext(BaseModel model) {
        // A code other than "200" skips decoding; progress still closes when the stream completes.
        if (!"200".equals(model.code)) {
            onFailure(model);
            return;
        }
        // Data already parsed as a JsonElement is used as is; anything else, such as a map, is
        // turned into a tree first. Null becomes JSON null, which decodes to null.
        JsonElement data = model.data instanceof JsonElement ? (JsonElement) model.data : GSON.toJsonTree(model.data);
        T result;
        List<T> list;
        try {
            // Checked before mode, so a BaseModel clazz always receives the whole envelope,
            // whatever mode was given.
            if (clazz == BaseModel.class) {
                onSuccess((T) model);
            } else if (mode == 0) {
                list = GSON.fromJson(data, TypeToken.getParameterized(List.class, clazz).getType());
                onListSuccess(list);
            } else {
                result = GSON.fromJson(data, clazz);
                onSuccess(result);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            onFailure(error("数据格式出错"));
        }
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        String msg;
        // Picks the message by cause: no connection or unknown host first, then a timeout, then
        // everything else.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "连接错误，稍后再试";
        } else if (e instanceof SocketTimeoutException) {
            msg = "连接超时，稍后再试";
        } else {
            msg = "服务器异常，稍后再试";
        }
        onFailure(error(msg));
        // An error ends the stream without onComplete, so progress has to be closed here.
        onFinish();
    }

    @Override
    public final void onComplete() {
        onFinish();
    }

    private static BaseModel<Object> error(String msg) {
        BaseModel<Object> model = new BaseModel<>();
        model.code = "100";
        model.msg = msg;
        return model;
    }
}
