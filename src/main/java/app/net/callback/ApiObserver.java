/*
 * Turns each value delivered by an RxJava stream into one of two callbacks: onSuccess with the
 * payload when the wrapper's code is "200", and onBusinessError with the whole wrapper otherwise.
 * Transport and parsing failures reach onBusinessError too, as a synthetic wrapper whose code is
 * "100" and whose msg holds a readable message. Subclasses therefore handle every outcome through
 * the same two methods.
 */
package app.net.callback;

import com.common.app.base.BaseModel;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * @Description: api 接口回调，返回数据格式为 BaseModel<T>
 */
public abstract class ApiObserver<T> extends DisposableObserver {

    @Override
    public final void onStart() {

    }

    @Override
    public final void onNext(Object t) {
        Throwable throwable;
        // The unchecked cast assumes the stream emits BaseModel; any other type throws
        // ClassCastException here, outside the try below.
        BaseModel<T> baseModel = (BaseModel<T>) t;
        if (baseModel == null) {
            throwable = new Throwable("返回数据为空");
        } else {
            // Exceptions thrown by onSuccess or onBusinessError themselves are also caught here
            // and reported through onError as a format error.
            try {
                if ("200".equals(baseModel.code)) {
                    onSuccess(baseModel.data);
                    return;
                }
                onBusinessError(baseModel);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                throwable = new Throwable("数据格式出错");
            }
        }
        onError(throwable);
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        String msg;
        BaseModel value = new BaseModel();
        if (e instanceof HttpException) {
            value.code = "100";
            msg = "服务器异常，稍后再试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            value.code = "100";
            msg = "连接错误，稍后再试";
        } else if (e instanceof SocketTimeoutException) {
            value.code = "100";
            msg = "连接超时，稍后再试";
        } else {
            // Any other error falls back to its localized message, which can be null.
            value.code = "100";
            msg = e.getLocalizedMessage();
        }
        value.msg = msg;
        onBusinessError(value);
    }

    public abstract void onSuccess(T t);

    public abstract void onBusinessError(BaseModel model);

}
