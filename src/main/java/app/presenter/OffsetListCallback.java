/*
 * Receives the get_offset reply started by AccountPresenter.loadOffsets, which passes
 * EnterpriseBean.class. It forwards either the failure or the list, unchanged, to the presenter's
 * view.
 */
package app.presenter;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.EnterpriseBean;

import http.HttpResultCallback;

import java.util.List;

public final class OffsetListCallback extends HttpResultCallback<EnterpriseBean> {

    public final AccountPresenter presenter;
    public final String requestKey;
    
    public OffsetListCallback(AccountPresenter presenter, BaseView baseView,
                              Class modelClass) {
        super(baseView, modelClass, 0);
        this.presenter = presenter;
        requestKey = "get_offset";
    }
    
    @Override
    public final void onFailure(BaseModel baseModel) {
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultFailure(requestKey, baseModel);
        }
    }
    
    @Override
    public final void onListSuccess(List<EnterpriseBean> enterpriseList) {
        // The list is neither copied nor filtered before the view receives it; a detached view
        // gets nothing.
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultSuccess(requestKey, enterpriseList);
        }
    }
    
}
