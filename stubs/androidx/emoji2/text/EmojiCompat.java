// Stands in for emoji2's EmojiCompat: finds emoji in text and marks each with an EmojiSpan.
package androidx.emoji2.text;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    public static final int LOAD_STATE_DEFAULT = 3;

    /** The configured instance; null until init. */
    public static volatile EmojiCompat sInstance;

    private int loadState = LOAD_STATE_LOADING;
    private final List<InitCallback> initCallbacks = new ArrayList<>();
    private final Handler mainHandler;

    private EmojiCompat(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    /** Configures the instance; loading finishes on the main thread, then the registered callbacks run. */
    public static EmojiCompat init(Context context) {
        if (sInstance == null) {
            // Always succeeds and finishes loading on the next main-loop turn without reading any
            // font; the library loads emoji font data in the background and can fail.
            EmojiCompat instance = new EmojiCompat(new Handler(context.getMainLooper()));
            sInstance = instance;
            instance.mainHandler.post(instance::onLoaded);
        }
        return sInstance;
    }

    /** The configured instance. */
    public static EmojiCompat get() {
        EmojiCompat instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    public synchronized int getLoadState() {
        return loadState;
    }

    /** Runs the callback at once on the main thread when already loaded. */
    public void registerInitCallback(InitCallback callback) {
        synchronized (this) {
            if (loadState != LOAD_STATE_SUCCEEDED) {
                if (!initCallbacks.contains(callback)) {
                    initCallbacks.add(callback);
                }
                return;
            }
        }
        mainHandler.post(callback::onInitialized);
    }

    private void onLoaded() {
        List<InitCallback> callbacks;
        synchronized (this) {
            loadState = LOAD_STATE_SUCCEEDED;
            callbacks = new ArrayList<>(initCallbacks);
            initCallbacks.clear();
        }
        for (InitCallback callback : callbacks) {
            callback.onInitialized();
        }
    }

    /**
     * Marks each emoji sequence between start and end with an EmojiSpan.
     * A Spannable is marked in place; other text comes back as a new SpannableString when it holds emoji.
     */
    public CharSequence process(CharSequence text, int start, int end) {
        if (getLoadState() != LOAD_STATE_SUCCEEDED) {
            throw new IllegalStateException("Not initialized yet");
        }
        if (text == null) {
            return null;
        }
        Spannable spannable = text instanceof Spannable ? (Spannable) text : null;
        int i = start;
        while (i < end) {
            int sequenceEnd = emojiSequenceEnd(text, i, end);
            if (sequenceEnd == i) {
                i += Character.charCount(Character.codePointAt(text, i));
                continue;
            }
            if (spannable == null) {
                spannable = new SpannableString(text);
            }
            if (spannable.getSpans(i, sequenceEnd, EmojiSpan.class).length == 0) {
                spannable.setSpan(new EmojiSpan(), i, sequenceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = sequenceEnd;
        }
        return spannable != null ? spannable : text;
    }

    /** End of the emoji sequence starting at index, or index itself when none starts there. */
    private static int emojiSequenceEnd(CharSequence text, int index, int end) {
        // Emoji are found here by fixed code point ranges or a following U+FE0F, whereas the
        // library matches sequences against the metadata of its emoji font.
        int cp = Character.codePointAt(text, index);
        int next = index + Character.charCount(cp);
        boolean regional = cp >= 0x1F1E6 && cp <= 0x1F1FF;
        boolean emoji = isEmoji(cp) || (next < end && text.charAt(next) == '\uFE0F');
        if (!emoji) {
            return index;
        }
        if (regional && next < end) {
            int pair = Character.codePointAt(text, next);
            if (pair >= 0x1F1E6 && pair <= 0x1F1FF) {
                return next + Character.charCount(pair);
            }
        }
        while (next < end) {
            int c = Character.codePointAt(text, next);
            if (c == 0xFE0F || c == 0x20E3 || (c >= 0x1F3FB && c <= 0x1F3FF)) {
                next += Character.charCount(c);
            } else if (c == 0x200D && next + 1 < end && isEmoji(Character.codePointAt(text, next + 1))) {
                next = next + 1 + Character.charCount(Character.codePointAt(text, next + 1));
            } else {
                break;
            }
        }
        return next;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2300 && cp <= 0x23FF) || (cp >= 0x2B00 && cp <= 0x2BFF);
    }

    /** Told once loading has finished. */
    public abstract static class InitCallback {
        public void onInitialized() {
        }
    }
}
