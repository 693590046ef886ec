// Stands in for androidx.core's InputContentInfoCompat: IME content (uri, description, link) over the platform InputContentInfo.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Accessors exist only on impl here; the library class offers them itself.
 */
public final class InputContentInfoCompat {
    public final FrameworkImpl impl;

    public InputContentInfoCompat(FrameworkImpl impl) {
        this.impl = impl;
    }

    /** The API 25+ form, backed by the platform object. */
    public static final class FrameworkImpl {
        private final InputContentInfo info;

        public FrameworkImpl(InputContentInfo info) {
            this.info = info;
        }

        public Uri getContentUri() {
            return info.getContentUri();
        }

        public ClipDescription getDescription() {
            return info.getDescription();
        }

        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        public Object getInputContentInfo() {
            return info;
        }

        public void requestPermission() {
            info.requestPermission();
        }
    }
}
