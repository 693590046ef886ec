/*
 * Routes the enterprise reply to the presenter's view as one decoded EnterpriseBean, and drops
 * both outcomes once that view has been detached.
 */
package enterprise;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.EnterpriseBean;

import http.HttpResultCallback;
import presenter.EnterprisePresenter;

/**
 * Hands the enterprise's info to the view under "enterprise" while it is attached.
 */
public final class EnterpriseCallback extends HttpResultCallback<EnterpriseBean> {

    public final EnterprisePresenter presenter;

    public EnterpriseCallback(EnterprisePresenter presenter, BaseView view, Class<EnterpriseBean> clazz) {
        // Mode 1 decodes data as a single object.
        super(view, clazz, 1);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(BaseModel model) {
        // The base onFailure would report to the view given at construction under an empty key;
        // this override uses the presenter's current view and the "enterprise" key.
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultFailure("enterprise", model);
        }
    }

    @Override
    public void onSuccess(EnterpriseBean enterprise) {
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultSuccess("enterprise", enterprise);
        }
    }
}
