/*
 * Decodes exam records from ApiObserver's success hook into a typed list and publishes each
 * outcome on one of two LiveData the caller supplies.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import com.common.app.base.BaseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlaro.exam.bean.UserInfoBean;

import app.net.callback.ApiObserver;

import java.util.List;

/**
 * Puts the exam records of a "200" reply into records; any other reply, or a failed request, goes to
 * baseModel.
 */
public final class ExamRecordObserver extends ApiObserver<Object> {
    private static final Gson GSON = new Gson();

    public final MutableLiveData<BaseModel> baseModel;
    public final MutableLiveData<List<UserInfoBean>> records;

    public ExamRecordObserver(MutableLiveData<BaseModel> baseModel, MutableLiveData<List<UserInfoBean>> records) {
        this.baseModel = baseModel;
        this.records = records;
    }

    @Override
    public void onSuccess(Object data) {
        // data arrives untyped, so it is turned into a JSON tree and decoded again as
        // List<UserInfoBean>. A record that does not fit the bean makes Gson throw out of this
        // hook.
        records.setValue(GSON.fromJson(GSON.toJsonTree(data), new TypeToken<List<UserInfoBean>>() {
        }.getType()));
    }

    @Override
    public void onBusinessError(BaseModel model) {
        baseModel.setValue(model);
    }

    /**
     * Nothing is left to do here: each outcome was already published.
     */
    @Override
    public void onComplete() {
    }
}
