/*
 * Handles both buttons of the no-exam message dialog. Each records a "msg" view count for the
 * bean's id, and confirm also sends a message with what 10 and obj 1.
 */
package exam.file;

import android.os.Message;

import app.privacy.DialogCallback;

import com.norlaro.exam.bean.CommonBean;

public final class NoExamDialogListener extends DialogCallback {
    public final HomeFragment fragment;
    public final CommonBean bean;

    @Override
    public final void cancel() {
        fragment.mPresenter.addViewCount("msg", bean.id);
    }

    @Override
    public final void confirm() {
        fragment.mPresenter.addViewCount("msg", bean.id);
        // hand the event over to the hosting activity's handler
        Message message = Message.obtain();
        message.what = 10;
        message.obj = 1;
        fragment.mContext.mHandler.sendMessage(message);
    }

    public NoExamDialogListener(HomeFragment fragment, CommonBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

}
