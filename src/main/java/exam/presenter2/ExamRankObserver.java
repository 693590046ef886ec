/*
 * Delivers the rank list, with elements typed as ExamRankBean, to the presenter's view under the
 * key "get_exam_rank", and sends failures under the same key. Results are dropped while the view
 * is detached.
 */
package exam.presenter2;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.ExamRankBean;

import http.HttpResultCallback;

import util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public final class ExamRankObserver extends HttpResultCallback<ExamRankBean> {
    public final ExamRankPresenter presenter;

    public ExamRankObserver(ExamRankPresenter presenter, BaseView view) {
        // 0: the response is a list
        super(view, ExamRankBean.class, 0);
        this.presenter = presenter;
    }

    @Override
    public final void onListSuccess(List<ExamRankBean> response) {
        if (this.presenter.isViewAttached()) {
            // When ListUtils.isNotEmpty rejects the response, a new empty ArrayList is sent
            // instead, so the view still receives a list.
            if (ListUtils.isNotEmpty(response)) {
                this.presenter.getView().onHttpResultSuccess("get_exam_rank", response);
            } else {
                this.presenter.getView().onHttpResultSuccess("get_exam_rank", new ArrayList<>());
            }
        }

    }

    @Override
    public final void onFailure(BaseModel baseModel) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().onHttpResultFailure("get_exam_rank", baseModel);
        }

    }
}
