/*
 * Passes an EnterpriseBean list reply, or its failure, to the presenter's view under the key
 * enterprise_list, unchanged. The key is written as a literal in both methods, so a rename must
 * change both lines.
 */
package app.presenter;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.EnterpriseBean;

import http.HttpResultCallback;

import java.util.List;

public final class EnterpriseListCallback extends HttpResultCallback<EnterpriseBean> {

    public final AccountPresenter presenter;

    public EnterpriseListCallback(AccountPresenter presenter, BaseView baseView,
                                  Class modelClass) {
        super(baseView, modelClass, 0);
        this.presenter = presenter;
    }
    
    @Override
    public final void onFailure(BaseModel baseModel) {
        // Nothing is delivered once the view has detached.
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultFailure("enterprise_list", baseModel);
        }
    }
    
    @Override
    public final void onListSuccess(List<EnterpriseBean> enterpriseList) {
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultSuccess("enterprise_list", enterpriseList);
        }
    }
}
