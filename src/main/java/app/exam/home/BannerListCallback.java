/*
 * Forwards the outcome of a banner request to the presenter's view under "banner_list": the list
 * on success or the failed model otherwise. Nothing is delivered once the view has detached.
 */
package app.exam.home;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.BannerBean;

import java.util.List;

import http.HttpResultCallback;

public final class BannerListCallback extends HttpResultCallback<BannerBean> {
	/**
	 * The view is looked up through the presenter when the response arrives, not captured at
	 * construction.
	 */
	public final ContentPresenter presenter;

	public BannerListCallback(ContentPresenter presenter, BaseView baseView) {
		super(baseView, BannerBean.class, 0);
		this.presenter = presenter;
	}

	@Override
	public final void onFailure(final BaseModel model) {
		if (presenter.isViewAttached()) {
			presenter.getView().onHttpResultFailure("banner_list", model);
		}
	}

	@Override
	public final void onListSuccess(final List<BannerBean> list) {
		if (presenter.isViewAttached()) {
			presenter.getView().onHttpResultSuccess("banner_list", list);
		}
	}
}
