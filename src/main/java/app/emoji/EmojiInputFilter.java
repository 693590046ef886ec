package app.emoji;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Input filter for one TextView. Once loaded it passes the inserted text through EmojiCompat.process.
 * While loading, or in the default state, it hands a callback to EmojiCompat.registerInitCallback.
 */
public final class EmojiInputFilter implements InputFilter {
    /**
     * Created on first need and then reused, so repeated registerInitCallback calls always pass the same callback
     * object.
     */
    public EmojiInputFilter.EmojiInitCallback initCallback;
    public final TextView textView;

    public static final class EmojiInitCallback extends EmojiCompat.InitCallback {
        /**
         * Weak references, so a pending callback never keeps the view or the filter alive. If
         * either is gone, onInitialized() does nothing.
         */
        public final WeakReference<InputFilter> filterRef;
        public final WeakReference<TextView> textViewRef;

        public EmojiInitCallback(TextView textView, EmojiInputFilter filter) {
            this.textViewRef = new WeakReference<>(textView);
            this.filterRef = new WeakReference<>(filter);
        }

        // Reprocesses the view's text, but only while this filter is still installed on it.
        @Override
        public final void onInitialized() {
            TextView textView = this.textViewRef.get();
            InputFilter inputFilter = this.filterRef.get();
            boolean found = false;
            if (inputFilter != null && textView != null) {
                InputFilter[] filters = textView.getFilters();
                if (filters != null) {
                    int i = 0;
                    while (true) {
                        if (i < filters.length) {
                            // Identity match: a different EmojiInputFilter instance on the same
                            // view does not count.
                            if (filters[i] == inputFilter) {
                                found = true;
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                }
            }
            if (!found) {
                return;
            }
            // A view that is not attached to a window is left unprocessed.
            if (textView.isAttachedToWindow()) {
                EmojiCompat emojiCompat = EmojiCompat.get();
                CharSequence text = textView.getText();
                int length = text == null ? 0 : text.length();
                CharSequence processed = emojiCompat.process(text, 0, length);
                // Selection is read from the processed text before setText and put back
                // afterwards. An end reported as -1 has no selection and is skipped.
                int selectionStart = Selection.getSelectionStart(processed);
                int selectionEnd = Selection.getSelectionEnd(processed);
                textView.setText(processed);
                if (processed instanceof Spannable) {
                    Spannable spannable = (Spannable) processed;
                    if (selectionStart >= 0 && selectionEnd >= 0) {
                        Selection.setSelection(spannable, selectionStart, selectionEnd);
                    } else if (selectionStart >= 0) {
                        Selection.setSelection(spannable, selectionStart);
                    } else if (selectionEnd >= 0) {
                        Selection.setSelection(spannable, selectionEnd);
                    }
                }
            }
        }
    }

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        boolean shouldProcess;
        // Design-tool previews get the text back unchanged.
        if (this.textView.isInEditMode()) {
            return source;
        }
        int loadState = EmojiCompat.get().getLoadState();
        if (loadState != EmojiCompat.LOAD_STATE_LOADING) {
            if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                // The text view re-applying its own whole text is left as it is.
                if (destEnd == 0 && destStart == 0 && dest.length() == 0 && source == this.textView.getText()) {
                    shouldProcess = false;
                } else {
                    shouldProcess = true;
                }
                if (shouldProcess && source != null) {
                    // Only the inserted range is processed. For example, start 2 and end 5 pass a
                    // 3-character subsequence.
                    if (start != 0 || end != source.length()) {
                        source = source.subSequence(start, end);
                    }
                    source = EmojiCompat.get().process(source, 0, source.length());
                }
                return source;
            }
            // Any other state (failed) returns the text unchanged and registers no callback.
            if (loadState != EmojiCompat.LOAD_STATE_DEFAULT) {
                return source;
            }
        }
        // Not ready yet: process the text again once the callback fires.
        EmojiCompat emojiCompat = EmojiCompat.get();
        if (this.initCallback == null) {
            this.initCallback = new EmojiInitCallback(this.textView, this);
        }
        emojiCompat.registerInitCallback(this.initCallback);
        return source;
    }
}
