/*
 * Passes the result of the notice request that loadMsgList sends to the presenter's view under
 * "msg_list": the list on success or the failed model otherwise.
 */
package app.exam.home;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.CommonBean;

import java.util.List;

import http.HttpResultCallback;

public final class MsgListCallback extends HttpResultCallback<CommonBean> {
	public final ContentPresenter presenter;

	public MsgListCallback(ContentPresenter presenter, BaseView baseView, Class<CommonBean> returnType) {
		super(baseView, returnType, 0);
		this.presenter = presenter;
	}

	@Override
	public final void onFailure(final BaseModel model) {
		// No call is made once the view has detached, so a late response is dropped.
		if (presenter.isViewAttached()) {
			presenter.getView().onHttpResultFailure("msg_list", model);
		}
	}

	@Override
	public final void onListSuccess(final List<CommonBean> list) {
		if (presenter.isViewAttached()) {
			presenter.getView().onHttpResultSuccess("msg_list", list);
		}
	}
}
