/*
 * Hands the exam index response, parsed as ExamIndexBean, to the presenter's view under the key
 * "exam_index", and sends the failure model under the same key. Both are dropped when the view is
 * detached.
 */
package exam.presenter2;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.ExamIndexBean;

import http.HttpResultCallback;

public final class ExamIndexObserver extends HttpResultCallback {
    public final ExamIndexPresenter presenter;

    public ExamIndexObserver(ExamIndexPresenter presenter, BaseView view) {
        // 1: the response is a single object
        super(view, ExamIndexBean.class, 1);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast runs before the attachment check, so a body of another type throws even when no
        // view is attached.
        ExamIndexBean bean = (ExamIndexBean) response;
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().onHttpResultSuccess("exam_index", bean);
        }

    }

    @Override
    public final void onFailure(BaseModel baseModel) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().onHttpResultFailure("exam_index", baseModel);
        }

    }
}
