/*
 * Delivers an enterprise list to the view under "enterprise_intro", cut to at most limit entries
 * when limit is positive. Failures are reported under the same key.
 */
package app.exam.home;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.EnterpriseBean;

import java.util.ArrayList;
import java.util.List;

import http.HttpResultCallback;
import util.ListUtils;

public final class EnterpriseIntroCallback extends HttpResultCallback<EnterpriseBean> {
	public final ContentPresenter presenter;
	/**
	 * Zero or below means no cap.
	 */
	public final int              limit;

	public EnterpriseIntroCallback(ContentPresenter presenter, BaseView baseView, Class<EnterpriseBean> returnType,
	                               int limit) {
		super(baseView, returnType, 0);
		this.presenter = presenter;
		this.limit = limit;
	}

	@Override
	public final void onFailure(final BaseModel model) {
		if (presenter.isViewAttached()) {
			presenter.getView().onHttpResultFailure("enterprise_intro", model);
		}
	}

	@Override
	public final void onListSuccess(final List<EnterpriseBean> list) {
		if (presenter.isViewAttached()) {
			List<EnterpriseBean> displayList;
			// For example, limit 3 with five items gives items 0 to 2. Limit 0, or a list that
			// ListUtils reports empty, passes through as received.
			if (limit > 0 && ListUtils.isNotEmpty(list)) {
				if (((ArrayList<EnterpriseBean>) list).size() > limit) {
					// subList returns a view backed by the received list, not a copy.
					displayList = ((ArrayList<EnterpriseBean>) list).subList(0, limit);
				} else {
					displayList = list;
				}
			} else {
				displayList = list;
			}
			presenter.getView().onHttpResultSuccess("enterprise_intro", displayList);
		}
	}
}
