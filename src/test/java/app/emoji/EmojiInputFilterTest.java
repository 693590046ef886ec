/*
 * Attaches an EmojiTextViewHelper to an EditText and checks four things. Enabling it installs
 * EmojiTransformationMethod. Text set before EmojiCompat finishes loading is given an EmojiSpan
 * once the main looper runs. Text appended afterwards is spanned at once. Disabling removes both
 * the transformation method and the EmojiInputFilter.
 */
package app.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Editable;
import android.widget.EditText;

import androidx.emoji2.text.EmojiSpan;
import androidx.emoji2.text.EmojiCompat;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmojiInputFilterTest {

    @Test
    public void emojiIsMarkedWhenLoadingEndsAndWhenTypedAndDisablingTakesTheHelperOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        // Clearing the singleton before init forces a fresh load, so the test starts in the
        // loading state rather than reusing a finished instance.
        EmojiCompat.sInstance = null;
        EmojiCompat.init(activity);
        EmojiTextViewHelper helper = new EmojiTextViewHelper(editText);
        helper.helper.setEnabled(true);
        assertTrue(editText.getTransformationMethod() instanceof EmojiTransformationMethod);

        // Set while emoji support is still loading: marked once it has loaded.
        editText.setText("hi \uD83D\uDE00");
        // Zero spans right after setText shows processing waits for loading instead of running
        // during the call.
        assertEquals(0, spans(editText.getText()).length);
        shadowOf(Looper.getMainLooper()).idle();
        EmojiSpan[] spans = spans(editText.getText());
        assertEquals(1, spans.length);
        // The emoji is written as a surrogate pair at chars 3 and 4, so its single span runs from
        // 3 to an end of 5.
        assertEquals(3, editText.getText().getSpanStart(spans[0]));
        assertEquals(5, editText.getText().getSpanEnd(spans[0]));

        // Typed after loading: the inserted text is marked at once.
        editText.getText().append(" \u2764\uFE0F");
        spans = spans(editText.getText());
        assertEquals(2, spans.length);
        // The appended space sits at index 5 and the two-char sequence at 6 and 7, so the second
        // span ends at 8.
        assertEquals(8, editText.getText().getSpanEnd(spans[1]));

        helper.helper.setEnabled(false);
        // Disabling leaves no transformation method rather than keeping the emoji wrapper.
        assertNull(editText.getTransformationMethod());
        assertFalse(Arrays.stream(editText.getFilters()).anyMatch(filter -> filter instanceof EmojiInputFilter));
    }

    private static EmojiSpan[] spans(Editable text) {
        EmojiSpan[] spans = text.getSpans(0, text.length(), EmojiSpan.class);
        // Sorting by start index puts the spans in text order whatever order getSpans returns them
        // in, so spans[0] is the earlier emoji.
        Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        return spans;
    }
}
