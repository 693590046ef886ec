// Stands in for emoji2's EmojiTransformationMethod: applies the original transformation, then marks emoji in the result.
package app.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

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
        androidx.emoji2.text.e_2 emojiCompat = androidx.emoji2.text.e_2.j;
        if (source == null || emojiCompat == null || emojiCompat.b() != androidx.emoji2.text.e_2.LOAD_STATE_SUCCEEDED) {
            return source;
        }
        return emojiCompat.f(0, source.length(), source);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (originalTransformationMethod != null) {
            originalTransformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
