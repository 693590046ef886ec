/*
 * Delivers the message count response, a single MsgNumBean, to the presenter's view under the key
 * "msg_num". Unlike BannerRequest, it accepts any BasePresenter and receives one object through
 * onSuccess rather than a list.
 */
package exam.presenter;

import com.common.app.base.BaseModel;
import com.common.app.base.BasePresenter;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.MsgNumBean;

import http.HttpResultCallback;

public final class MsgNumRequest extends HttpResultCallback<MsgNumBean> {

    public final BasePresenter<?> presenter;
    public final String requestKey;

    public MsgNumRequest(BasePresenter<?> presenter, BaseView view) {
        super(view, MsgNumBean.class, 1);
        this.presenter = presenter;
        this.requestKey = "msg_num";
    }

    @Override
    public final void onFailure(BaseModel errorModel) {
        // Results are dropped when the view has been detached before the response arrives.
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultFailure(requestKey, errorModel);
        }
    }

    @Override
    public final void onSuccess(MsgNumBean result) {
        if (presenter.isViewAttached()) {
            presenter.getView().onHttpResultSuccess(requestKey, result);
        }
    }

}
