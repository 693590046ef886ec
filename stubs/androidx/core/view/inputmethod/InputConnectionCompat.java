// Stands in for androidx.core's InputConnectionCompat and its OnCommitContentListener: takes rich content the IME commits.
package androidx.core.view.inputmethod;

import android.os.Bundle;

public final class InputConnectionCompat {
    private InputConnectionCompat() {
    }

    public interface OnCommitContentListener {
        /** True when the content was taken. */
        boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
    }
}
