/*
 * Activity base that adds a verification-code countdown to a button. initCountdown creates a
 * CountdownUtil from the expiry value and remembers the button. The listener disables the button
 * and shows the remaining seconds, then re-enables it at the end and calls onStartTime and
 * onFinishTime. openCountDown starts the countdown, and closeCountDown cancels its task and timer,
 * which finish also does.
 */
package com.common.app.base;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.CountdownUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 带验证码文本框的基类
 * */
public abstract class BaseMsgCodeActivity<T extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<T, P> {

    private CountdownUtil mCountdownUtil;

    /**
     * 验证码按钮实例
     */
    private TextView btn_get_code = null;

    public void initCountdown(String codeExpired, TextView btn_get_code) {
        mCountdownUtil = new CountdownUtil(codeExpired);
        // If the expiry value already marks a countdown as running, it restarts at once so the
        // button shows the remaining time.
        if (mCountdownUtil.isRunning()) {
            mCountdownUtil.start(mOnCountdownListener);
        }
        this.btn_get_code = btn_get_code;
    }
    /**
     * Requires initCountdown to have run first, since mCountdownUtil is null until then.
     */
    public boolean isRunCountdown(){
        return mCountdownUtil.isRunning();
    }
    public void openCountDown(boolean showMsg) {
        // Without initCountdown no countdown starts, but the toast is still shown when showMsg is
        // true.
        if (mCountdownUtil != null) {
            mCountdownUtil.start(mOnCountdownListener);
        }
        if (showMsg) {
            showToast("短信已下发至您手机,请注意查收!");
        }
    }
    //开始倒计时的回掉
    public void onStartTime() {
        
    }
    //倒计时结束的回掉
    public void onFinishTime() {
        
    }
    private CountdownUtil.CountdownListener mOnCountdownListener = new CountdownUtil.CountdownListener() {
        @Override
        public void onOpen(int value) {
            // Each callback does nothing while no button has been given.
            if (BaseMsgCodeActivity.this.btn_get_code == null) return;
            BaseMsgCodeActivity.this.btn_get_code.setEnabled(false);
            BaseMsgCodeActivity.this.btn_get_code.setText("重新发送" + value + "s");
            BaseMsgCodeActivity.this.onStartTime();
        }

        @Override
        public void onTimeChanged(int value) {
            if (BaseMsgCodeActivity.this.btn_get_code == null) return;
            BaseMsgCodeActivity.this.btn_get_code.setEnabled(false);
            BaseMsgCodeActivity.this.btn_get_code.setText("重新发送" + value + "s");
        }

        @Override
        public void onFinish() {
            if (BaseMsgCodeActivity.this.btn_get_code == null) return;
            BaseMsgCodeActivity.this.btn_get_code.setEnabled(true);
            BaseMsgCodeActivity.this.btn_get_code.setText("重新发送");
            BaseMsgCodeActivity.this.onFinishTime();
        }
    };

    public void closeCountDown() {
        if (mCountdownUtil != null) {
            // Both the task and the timer are cancelled and their fields cleared, so nothing keeps
            // ticking after the countdown is closed.
            TimerTask timerTask = mCountdownUtil.timerTask;
            if (timerTask != null) {
                timerTask.cancel();
                mCountdownUtil.timerTask = null;
            }
            Timer timer = mCountdownUtil.timer;
            if (timer != null) {
                timer.cancel();
                mCountdownUtil.timer = null;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The countdown is stopped when the screen finishes, so the timer no longer updates its
        // button.
        closeCountDown();
    }
}
