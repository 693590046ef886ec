/*
 * Decodes the ranking reply as a list of RankBean and routes both outcomes through the presenter,
 * so the view is checked at delivery time.
 */
package presenter;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.RankBean;

import java.util.List;

import http.HttpResultCallback;

/**
 * Passes one page of the ranking, or a failure, to the view under "get_rank" while it is attached.
 */
public final class RankCallback extends HttpResultCallback<RankBean> {
    public final RankPresenter presenter;

    public RankCallback(RankPresenter presenter, BaseView view) {
        // Mode 0: data is a list, and the given view shows progress while the request runs.
        super(view, RankBean.class, 0);
        this.presenter = presenter;
    }

    @Override
    public void onListSuccess(List<RankBean> data) {
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultSuccess("get_rank", data);
        }
    }

    @Override
    public void onFailure(BaseModel model) {
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultFailure("get_rank", model);
        }
    }
}
