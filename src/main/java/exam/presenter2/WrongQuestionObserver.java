/*
 * Hands one wrong-question response to the presenter's view as a
 * RespTestQuestionBean.TestQuestionBean under the key "v1/get_wrong", and sends failures under the
 * same key. Both are dropped while the view is detached.
 */
package exam.presenter2;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.net.RespTestQuestionBean;

import http.HttpResultCallback;

public final class WrongQuestionObserver extends HttpResultCallback {
    public final WrongQuestionPresenter presenter;

    /**
     * The caller chooses resultClass, and it must parse into RespTestQuestionBean.TestQuestionBean
     * because onSuccess casts to that type.
     */
    public WrongQuestionObserver(WrongQuestionPresenter presenter, BaseView view, Class resultClass) {
        // 1: the response is a single object
        super(view, resultClass, 1);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast runs before the attachment check, so any other parsed type throws
        // ClassCastException even when no view is attached.
        RespTestQuestionBean.TestQuestionBean bean = (RespTestQuestionBean.TestQuestionBean) response;
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().onHttpResultSuccess("v1/get_wrong", bean);
        }

    }

    @Override
    public final void onFailure(BaseModel baseModel) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().onHttpResultFailure("v1/get_wrong", baseModel);
        }

    }
}
