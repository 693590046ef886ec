/*
 * Receives the address_list reply started by AccountPresenter.loadAddresses. It hands the
 * presenter's view either the failure or a list of strings.
 */
package app.presenter;

import com.common.app.base.BaseApplication;
import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.R;

import http.HttpResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class AddressListCallback extends HttpResultCallback<String> {

    public final AccountPresenter presenter;
    public final String requestKey;
    
    public AddressListCallback(AccountPresenter presenter, BaseView baseView) {
        super(baseView, String.class, 0);
        this.presenter = presenter;
        requestKey = "address_list";
    }
    
    @Override
    public final void onFailure(BaseModel baseModel) {
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultFailure(requestKey, baseModel);
        }
    }
    
    @Override
    public final void onListSuccess(List<String> results) {
        // The cast requires the delivered list to be an ArrayList. The default city string is
        // inserted in place at index 0, so the view sees it ahead of the server's entries.
        if (presenter.isViewAttached()) {
            ((ArrayList<String>) results).add(0, BaseApplication.mContext.getString(R.string.city_name_default));
            presenter.getView().onHttpResultSuccess(requestKey, results);
        }
    }
    
}
