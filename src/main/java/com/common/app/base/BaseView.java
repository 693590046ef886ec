/*
 * Callbacks that presenters call on screens for toasts, the loading dialog and HTTP results.
 */
package com.common.app.base;

public interface BaseView {
    void showToast(String text);
    void showProgress(String tips);
    void closeProgress();
    void onHttpResultSuccess(String url, Object result);
    void onHttpResultFailure(String url, BaseModel baseModel);
}
