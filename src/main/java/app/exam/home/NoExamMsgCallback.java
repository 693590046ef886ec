/*
 * Forwards a single-object result, not a list, to the presenter's view under the key
 * "no_exam_msg". Failures are reported under the same key.
 */
package app.exam.home;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.CommonBean;

import http.HttpResultCallback;

public final class NoExamMsgCallback extends HttpResultCallback<CommonBean> {
	public final ContentPresenter presenter;
	public final String           resultKey;

	public NoExamMsgCallback(ContentPresenter presenter, BaseView baseView, Class<CommonBean> returnType) {
		super(baseView, returnType, 1);
		this.presenter = presenter;
		// Set once here, so success and failure always share one key.
		this.resultKey = "no_exam_msg";
	}

	@Override
	public final void onFailure(final BaseModel model) {
		if (presenter.isViewAttached()) {
			presenter.getView().onHttpResultFailure(resultKey, model);
		}
	}

	@Override
	public final void onSuccess(final CommonBean bean) {
		if (presenter.isViewAttached()) {
			presenter.getView().onHttpResultSuccess(resultKey, bean);
		}
	}
}
