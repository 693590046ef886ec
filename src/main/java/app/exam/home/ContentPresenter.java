/*
 * Builds parameter maps for home-screen content requests and hands each to requestManager with a
 * callback. Index content and notices reach the view as success or failure under their request
 * names. View-count posts discard every response.
 */
package app.exam.home;

import com.common.app.base.BaseModel;
import com.common.app.base.BaseView;
import com.norlaro.exam.bean.CommonBean;

import java.util.HashMap;
import java.util.List;

import app.main.SecurePrefs;
import http.HttpResultCallback;
import exam.presenter.ExamPresenter;

public final class ContentPresenter extends ExamPresenter {

	public ContentPresenter(BaseView baseView) {
		super(baseView);
	}

	public final void loadIndexContent(String type, String clazz) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("type", type);
		params.put("class", clazz);
		// The value saved under "login_industry_id" in SecurePrefs goes out as "en_class", so this
		// request depends on stored login state.
		params.put("en_class", SecurePrefs.SingletonHolder.instance.getString("login_industry_id"));
		requestManager.getRequest("index_content", params, new HttpResultCallback<CommonBean>(getView(), CommonBean.class, 0) {
			@Override
			public final void onListSuccess(final List<CommonBean> data) {
				// Checked when the response arrives because the view may have detached after the
				// request was sent.
				if (ContentPresenter.this.isViewAttached()) {
					ContentPresenter.this.getView().onHttpResultSuccess("index_content", data);
				}
			}

			@Override
			public final void onFailure(final BaseModel model) {
				if (ContentPresenter.this.isViewAttached()) {
					ContentPresenter.this.getView().onHttpResultFailure("index_content", model);
				}
			}
		});
	}

	/**
	 * Requests the notices whose title or intro holds the keyword, all of them for an empty one.
	 * Results reach the view under "msg_list".
	 */
	public final void loadMsgList(String keyword) {
		HashMap<String, Object> params = new HashMap<>();
		// A null keyword is sent as an empty string rather than as a null entry.
		params.put("keyword", keyword == null ? "" : keyword);
		requestManager.getRequest("msg_list", params, new MsgListCallback(this, getView(), CommonBean.class));
	}

	public final void addViewCount(String classAlias, String id) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("id", id);
		params.put("type", classAlias);
		// EmptyCallback ignores the outcome, so a failed count never reaches the view.
		requestManager.postRequest("add_view_count", params, new EmptyCallback(getView()));
	}
}
