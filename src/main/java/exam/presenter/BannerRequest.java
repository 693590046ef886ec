/*
 * Delivers the banner list response to the presenter's view under the key "v1/banner_list" and
 * drops it when no view is attached. Success arrives as a list through onListSuccess, and failures
 * go to onHttpResultFailure under the same key.
 */
package exam.presenter;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.BannerBean;

import http.HttpResultCallback;

import java.util.List;

public final class BannerRequest extends HttpResultCallback<BannerBean> {

    public final ExamPresenter presenter;
    public final String requestKey;
    public BannerRequest(ExamPresenter presenter, BaseView view) {
        super(view, BannerBean.class, 0);
        this.presenter = presenter;
        this.requestKey = "v1/banner_list";
    }

    @Override
    public final void onFailure(BaseModel errorModel) {
        // The view may have been detached by the time the response arrives, so results are
        // delivered only while one is attached.
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultFailure(requestKey, errorModel);
        }
    }

    @Override
    public final void onListSuccess(List<BannerBean> result) {
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultSuccess(requestKey, result);
        }
    }

}
