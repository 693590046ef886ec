/*
 * Hands the exam info response, parsed as ExamResultBean, to the presenter's view under the key
 * "exam_info", and sends failures under the same key. Both are dropped while the view is detached.
 */
package exam.presenter2;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.ExamResultBean;

import http.HttpResultCallback;

public final class ExamInfoObserver extends HttpResultCallback {
    public final ExamInfoPresenter presenter;

    public ExamInfoObserver(ExamInfoPresenter presenter, BaseView view) {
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
            this.presenter.getView().onHttpResultSuccess("exam_info", bean);
        }

    }

    @Override
    public final void onFailure(BaseModel baseModel) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().onHttpResultFailure("exam_info", baseModel);
        }

    }
}
