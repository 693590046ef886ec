// Stands in for emoji2's EmojiTransformationMethod: applies the original transformation, then marks emoji in the result.
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod originalTransformationMethod;

    public EmojiTransformationMethod(TransformationMethod originalTransformationMethod) {
        this.originalTransformationMethod = originalTransformationMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (view.isInEditMode()) {
            return source;
        }
        if (originalTransformationMethod != null) {
            source = originalTransformationMethod.getTransformation(source, view);
        }
        EmojiCompat emojiCompat = EmojiCompat.sInstance;
        if (source == null || emojiCompat == null || emojiCompat.getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return source;
        }
        return emojiCompat.process(source, 0, source.length());
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (originalTransformationMethod != null) {
            originalTransformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
