/*
 * Delivers the update_password reply to the presenter's view as a single LoginBean, or reports its
 * failure. Both calls are skipped when the view is detached.
 */
package app.presenter;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.LoginBean;

import http.HttpResultCallback;

public final class UpdatePasswordCallback extends HttpResultCallback {

    public final AccountPresenter presenter;
    
    public UpdatePasswordCallback(AccountPresenter presenter, BaseView baseView) {
        super(baseView, LoginBean.class, 1);
        this.presenter = presenter;
    }
    
    @Override
    public final void onFailure(BaseModel baseModel) {
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultFailure("update_password", baseModel);
        }
    }
    
    @Override
    public final void onSuccess(Object obj) {
        // The cast relies on LoginBean.class having been passed to the base constructor, so the
        // parsed object is a LoginBean.
        final LoginBean loginBean = (LoginBean) obj;
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultSuccess("update_password", loginBean);
        }
    }
    
}
