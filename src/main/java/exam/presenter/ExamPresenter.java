package exam.presenter;

import com.common.app.base.BasePresenter;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.TextBean;

import app.network.HttpClientProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Loads an industry's user text and the unread message count (not the exam itself, whose requests
 * exam.presenter2.ExamPresenter issues). Each callback forwards results to the view under its own
 * request key.
 */
public class ExamPresenter extends BasePresenter {

    public ExamPresenter(BaseView view) {
        super(view);
    }

    /**
     * get user text
     */
    public final void loadUserText(String classCode) {
        HashMap<String, Object> data = new HashMap<>();
        // The server receives the class code under "class_id".
        data.put("class_id", classCode);
        // Callback threads are fixed by observeOn, so view updates run on the main thread.
        UserTextRequest callback = new UserTextRequest(this, getView(), TextBean.class);
        try {
            HttpClientProvider.SingletonHolder.instance.apiService
                .postJson("get_user_text", data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadMsgNum() {
        // The message count request sends an empty body.
        HashMap<String, Object> data = new HashMap<>();
        MsgNumRequest callback = new MsgNumRequest(this, getView());
        try {
            HttpClientProvider.SingletonHolder.instance.apiService
                .postJson("msg_num", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
        } catch (Exception e) {
            // Setup exceptions are only logged, and the view is not notified.
            e.printStackTrace();
        }
    }

}
