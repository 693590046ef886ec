// Stands in for androidx.core's InputConnectionCompat.OnCommitContentListener: takes rich content the IME commits.
package input.compat;

import android.os.Bundle;

public interface CommitContentListener {
    /** True when the content was taken. */
    boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
}
