/*
 * Delivers the exam list that ExamPresenter.getExamList requests to the presenter's view under the
 * key "exam_list", with elements typed as ExamBean, and sends failures under the same key. Nothing
 * reaches a detached view.
 */
package exam.presenter2;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.ExamBean;

import http.HttpResultCallback;

import util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public final class ExamListObserver extends HttpResultCallback<ExamBean> {
    public final ExamPresenter presenter;

    public ExamListObserver(ExamPresenter presenter, BaseView view, Class resultClass) {
        // 0: the response is a list
        super(view, resultClass, 0);
        this.presenter = presenter;
    }

    @Override
    public final void onListSuccess(List<ExamBean> response) {
        if (this.presenter.isViewAttached()) {
            // When ListUtils.isNotEmpty rejects the response, a new empty ArrayList is sent
            // instead, so the view still hears back with a list it can iterate.
            if (ListUtils.isNotEmpty(response)) {
                this.presenter.getView().onHttpResultSuccess("exam_list", response);
            } else {
                this.presenter.getView().onHttpResultSuccess("exam_list", new ArrayList<>());
            }
        }

    }

    @Override
    public final void onFailure(BaseModel baseModel) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().onHttpResultFailure("exam_list", baseModel);
        }

    }
}
