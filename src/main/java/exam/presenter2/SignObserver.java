/*
 * Delivers the sign list that SignPresenter.getSign requests to the view under "get_sign", cut to
 * at most limit items, and reports failures under the same key. Before calling the view, it checks
 * both that the view is attached and that getView() returns non-null.
 */
package exam.presenter2;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.TrainBean;

import http.HttpResultCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SignObserver extends HttpResultCallback<TrainBean> {
    public final SignPresenter presenter;

    public final String apiName = "get_sign";
    // Maximum number of items passed to the view; 0 means no limit
    public final int limit;

    public SignObserver(SignPresenter presenter, BaseView view, Class resultClass, int limit) {
        // 0: the response is a list
        super(view, resultClass, 0);
        this.presenter = presenter;
        this.limit = limit;
    }

    @Override
    public final void onListSuccess(List<TrainBean> response) {
        if (this.presenter.isViewAttached()) {
            List data;
            // With limit 3 and 5 items, the first 3 (indices 0 to 2) are sent; with limit 5 and 3
            // items, or with limit 0, the whole list goes through unchanged.
            if (this.limit != 0 && response.size() > this.limit) {
                // subList returns a view backed by response, not a copy.
                data = response.subList(0, this.limit);
            } else {
                data = response;
            }

            BaseView view = this.presenter.getView();
            if (view != null) {
                view.onHttpResultSuccess(this.apiName, data);
            }

        }
    }

    @Override
    public final void onFailure(BaseModel<Object> baseModel) {
        // Rejects a null baseModel with an exception before anything is reported.
        Intrinsics.checkNotNullParameter(baseModel, "baseModel");
        if (this.presenter.isViewAttached()) {
            BaseView view = presenter.getView();
            if (view == null) {
                return;
            }
            view.onHttpResultFailure(apiName, baseModel);

        }

    }
}
