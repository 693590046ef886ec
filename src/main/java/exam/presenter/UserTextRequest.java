/*
 * Delivers the get_user_text response, a single TextBean, to the ExamPresenter's view under the
 * key "get_user_text", and drops it when no view is attached. ExamPresenter.loadUserText creates
 * it and subscribes it to the request, and failures go to the same view under the same key.
 */
package exam.presenter;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.TextBean;

import http.HttpResultCallback;

public final class UserTextRequest extends HttpResultCallback<TextBean> {

    public final ExamPresenter presenter;
    public final String requestKey;
    public UserTextRequest(ExamPresenter presenter, BaseView view, Class<TextBean> clazz) {
        super(view, clazz, 1);
        this.presenter = presenter;
        this.requestKey = "get_user_text";
    }

    /**
     * Left empty without calling super, so HttpResultCallback's own onStart handling does not run
     * for this request.
     */
    @Override
    public final void onStart() {

    }

    @Override
    public final void onFailure(BaseModel errorModel) {
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultFailure(requestKey, errorModel);
        }
    }

    @Override
    public final void onSuccess(TextBean result) {
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultSuccess(requestKey, result);
        }
    }

}
