/*
 * Wraps an InputConnection so that content committed by an input method goes first to a
 * commit-content listener. The wrapped connection handles it only when that listener declines.
 */
package input.compat;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final OnCommitContentListener delegate;

    public ContentInputConnection(InputConnection connection, ContentReceiver delegate) {
        super(connection, false);
        this.delegate = delegate;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoCompat compat = null;
        // On API 25 and above, non-null framework info is wrapped for the compat listener;
        // otherwise the listener receives null.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            compat = new InputContentInfoCompat(new InputContentInfoCompat.FrameworkImpl(inputContentInfo));
        }
        // Because of short-circuit evaluation, the wrapped connection's commitContent runs only
        // when the delegate returns false.
        return delegate.commitContent(compat, flags, opts) || super.commitContent(inputContentInfo, flags, opts);
    }
}
