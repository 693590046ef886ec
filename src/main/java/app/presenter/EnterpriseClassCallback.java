/*
 * Forwards an EnterpriseBean list reply, or its failure, to the presenter's view under the key
 * en_class, without changing the list. The caller supplies the element class, which goes to the
 * base callback together with 0, the value the shown list callbacks use.
 */
package app.presenter;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.EnterpriseBean;

import http.HttpResultCallback;

import java.util.List;

public final class EnterpriseClassCallback extends HttpResultCallback<EnterpriseBean> {

    public final AccountPresenter presenter;
    public final String requestKey;
    
    public EnterpriseClassCallback(AccountPresenter presenter, BaseView baseView,
                                   Class modelClass) {
        super(baseView, modelClass, 0);
        this.presenter = presenter;
        this.requestKey = "en_class";
    }
    
    @Override
    public final void onFailure(BaseModel baseModel) {
        // A view that has already detached receives nothing.
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultFailure(requestKey, baseModel);
        }
    }
    
    @Override
    public final void onListSuccess(List<EnterpriseBean> enterpriseList) {
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultSuccess(requestKey, enterpriseList);
        }
    }
}
