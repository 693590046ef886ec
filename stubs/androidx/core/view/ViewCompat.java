// Stands in for androidx.core's ViewCompat: hands content to a view's receive-content handling.
package androidx.core.view;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    /**
     * Offers the payload to the view; returns what it did not consume, or null. Before API 31 a plain view
     * has no receiver, so the whole payload comes back.
     */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        // Below API 31, a listener set through ViewCompat is ignored here; the library consults
        // it.
        if (Build.VERSION.SDK_INT < 31 || payload.platformInfo == null) {
            return payload;
        }
        ContentInfo remaining = view.performReceiveContent(payload.platformInfo);
        if (remaining == null) {
            return null;
        }
        return remaining == payload.platformInfo ? payload : new ContentInfoCompat(remaining);
    }
}
