/*
 * Reports a register reply as one BaseModel, or its failure, to the presenter's view under the key
 * register. Its behaviour matches RegisterCallback, so the view cannot tell which of the two sent
 * a result.
 */
package app.presenter;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;

import http.HttpResultCallback;

public final class RegisterResultCallback extends HttpResultCallback {

    public final AccountPresenter presenter;

    public RegisterResultCallback(AccountPresenter presenter, BaseView baseView) {
        super(baseView, BaseModel.class, 1);
        this.presenter = presenter;
    }
    
    @Override
    public final void onFailure(BaseModel baseModel) {
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultFailure("register", baseModel);
        }
    }
    
    @Override
    public final void onSuccess(Object obj) {
        // The cast matches the BaseModel class passed to the base constructor.
        final BaseModel baseModel = (BaseModel) obj;
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultSuccess("register", baseModel);
        }
    }
}
