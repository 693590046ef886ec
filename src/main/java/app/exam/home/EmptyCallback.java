package app.exam.home;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;

import http.HttpResultCallback;

/**
 * Ignores every outcome, start and finish included (no progress shows), for requests whose response no
 * caller needs.
 */
public final class EmptyCallback extends HttpResultCallback<BaseModel> {
	public EmptyCallback(BaseView baseView) {
		super(baseView, BaseModel.class, 1);
	}

	@Override
	public final void onSuccess(final BaseModel data) {

	}

	@Override
	public final void onFailure(final BaseModel model) {

	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFinish() {
	}
}
