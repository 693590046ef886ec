/*
 * Hands the question list response, parsed as RespTestQuestionBean, to the presenter's view under
 * the key "v1/exam_title_list", and sends failures under the same key. Both are dropped while the
 * view is detached.
 */
package exam.presenter2;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.net.RespTestQuestionBean;

import http.HttpResultCallback;

public final class ExamTitleListObserver extends HttpResultCallback {
    /**
     * Serves as the key that lets the view tell this response from others.
     */
    public final String url = "v1/exam_title_list";
    public final ExamPresenter presenter;

    @Override
    public final void onFailure(BaseModel baseModel) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().onHttpResultFailure(this.url, baseModel);
        }

    }

    @Override
    public final void onSuccess(Object response) {
        // The cast runs before the attachment check, so a body of another type throws even when no
        // view is attached.
        RespTestQuestionBean bean = (RespTestQuestionBean) response;
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().onHttpResultSuccess(this.url, bean);
        }

    }

    public ExamTitleListObserver(ExamPresenter presenter, BaseView view) {
        // 1: the response is a single object
        super(view, RespTestQuestionBean.class, 1);
        this.presenter = presenter;
    }
}
