/*
 * Accepts content that an input method commits and passes it to a view's receive-content handling.
 * It can first request read permission, then builds a ClipData from the content URI and
 * description. It reports success only when the view leaves none of the content unconsumed.
 */
package input.compat;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentReceiver implements OnCommitContentListener {
    public final View view;

    public
    ContentReceiver(View view) {
        this.view = view;
    }

    public final boolean commitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // When flag bit 1 is set on API 25 and above, read permission is requested first; if that
        // request throws, the commit is refused with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat","Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContentInfo.impl.getInputContentInfo();
            // The extras are copied instead of edited so the caller's Bundle stays unchanged, and
            // then the framework info is added under the androidx key.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clipData = new ClipData(inputContentInfo.impl.getDescription(),new ClipData.Item(inputContentInfo.impl.getContentUri()));
        ContentInfoCompat.Builder builder = Build.VERSION.SDK_INT >= 31 ? new ContentInfoCompat.Api31Builder(clipData, 2) : new ContentInfoCompat.LegacyBuilder(clipData, 2);
        builder.setLinkUri(inputContentInfo.impl.getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns the part the view did not consume, so a null result means
        // everything was taken and the commit counts as handled.
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }
}
