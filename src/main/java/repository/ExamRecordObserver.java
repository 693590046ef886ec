package repository;

import androidx.lifecycle.MutableLiveData;

import com.common.app.base.BaseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlaro.exam.bean.UserInfoBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Puts the exam records of a "200" reply into records; any other reply, or a failed request, goes to
 * baseModel.
 */
public final class ExamRecordObserver implements Observer<BaseModel> {
    private static final Gson GSON = new Gson();

    public final MutableLiveData<BaseModel> baseModel;
    public final MutableLiveData<List<UserInfoBean>> records;

    public ExamRecordObserver(MutableLiveData<BaseModel> baseModel, MutableLiveData<List<UserInfoBean>> records) {
        this.baseModel = baseModel;
        this.records = records;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseModel model) {
        if ("200".equals(model.code)) {
            records.setValue(GSON.fromJson(GSON.toJsonTree(model.data), new TypeToken<List<UserInfoBean>>() {
            }.getType()));
        } else {
            baseModel.setValue(model);
        }
    }

    @Override
    public void onError(Throwable e) {
        BaseModel model = new BaseModel();
        model.code = "100";
        model.msg = "连接错误，稍后再试";
        baseModel.setValue(model);
    }

    @Override
    public void onComplete() {
    }
}
