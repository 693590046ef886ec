/*
 * Checks that ContentInputConnection hands content from the input method to the view first,
 * through ContentReceiver and the view's receive-content listener. The content goes on to the
 * wrapped connection only when the listener gives it back. The listener records each payload, and
 * a one-element flag switches it between consuming everything and declining everything. The
 * wrapped connection records whatever reaches it.
 */
package input.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentInputConnectionTest {

    @Test
    public void imeContentGoesToTheViewFirstAndDeclinedContentToTheWrappedConnection() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<ContentInfo> received = new ArrayList<>();
        // An array, not a local boolean, lets the lambda read a value the test changes halfway
        // through.
        boolean[] consume = {true};
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            // Returning null tells the view all content was consumed; returning the payload hands
            // all of it back.
            return consume[0] ? null : payload;
        });
        List<InputContentInfo> reachedTarget = new ArrayList<>();
        // Answering true here means the second commit can only succeed through the fallback.
        BaseInputConnection target = new BaseInputConnection(view, false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
                reachedTarget.add(info);
                return true;
            }
        };
        ContentInputConnection connection = new ContentInputConnection(target, new ContentReceiver(view));
        Uri content = Uri.parse("content://pictures/1");
        Uri link = Uri.parse("https://example.org/1.png");
        InputContentInfo info = new InputContentInfo(content, new ClipDescription("picture", new String[] {"image/png"}), link);

        // With the read grant flag, the receiver gets the item, link and the original info in the extras.
        assertTrue(connection.commitContent(info, 1, null));
        // The payload carries the content URI as the clip's first item, the input method as its
        // source, the link URI, and the original InputContentInfo in its extras.
        ContentInfo payload = received.get(0);
        assertEquals(content, payload.getClip().getItemAt(0).getUri());
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals(link, payload.getLinkUri());
        assertSame(info, payload.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // Consumed content never reaches the wrapped connection.
        assertTrue(reachedTarget.isEmpty());

        consume[0] = false;
        assertTrue(connection.commitContent(info, 0, null));
        // Without the read grant flag the payload has no extras, yet the declined content still
        // reaches the target as the same object.
        assertNull(received.get(1).getExtras());
        assertSame(info, reachedTarget.get(0));
    }
}
