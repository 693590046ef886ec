/*
 * Subclass of the JzvdStd player that forwards the completion event to an optional listener, after
 * the player's own completion handling has run.
 */
package com.norlaro.exam.widget.customjzvd;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The app's video player: tells a listener when the video has played to its end.
 */
public class MyJzvdStd extends JzvdStd {

    public interface OnAutoCompletionListener {
        /**
         * With a default body and no abstract method, the interface can't be a lambda target.
         * Implement it as a class and override this method to react.
         */
        default void onAutoCompletion() {
        }
    }

    public OnAutoCompletionListener onAutoCompletionListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAutoCompletionListener(OnAutoCompletionListener listener) {
        this.onAutoCompletionListener = listener;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (onAutoCompletionListener != null) {
            onAutoCompletionListener.onAutoCompletion();
        }
    }
}
