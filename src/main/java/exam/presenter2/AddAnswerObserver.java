/*
 * Receives the response to the answers that ExamPresenter.addAnswers posts and hands it to the
 * presenter's view as an ExamResultBean under the key "v1/add_answer". Failures go to the view
 * under the same key, and nothing is delivered while the view is detached.
 */
package exam.presenter2;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.ExamResultBean;

import http.HttpResultCallback;

public final class AddAnswerObserver extends HttpResultCallback {
    /**
     * Also serves as the key that lets the view tell this response from others.
     */
    public final String url = "v1/add_answer";
    public final ExamPresenter presenter;

    public AddAnswerObserver(ExamPresenter presenter, BaseView view) {
        // 1: the response is a single object
        super(view, ExamResultBean.class, 1);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast runs before the attachment check, so a body of another type throws even when no
        // view is attached.
        ExamResultBean bean = (ExamResultBean) response;
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().onHttpResultSuccess(this.url, bean);
        }

    }

    @Override
    public final void onFailure(BaseModel baseModel) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().onHttpResultFailure(this.url, baseModel);
        }

    }
}
