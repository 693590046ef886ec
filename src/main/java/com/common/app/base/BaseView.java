package com.common.app.base;

/**
 * Screen callbacks for presenters. showProgress and closeProgress calls go in pairs.
 */
public interface BaseView {
    void showToast(String text);
    void showProgress(String tips);
    void closeProgress();
    void onHttpResultSuccess(String urlAPI, Object o);
    void onHttpResultFailure(String urlAPI, BaseModel baseModel);
}
