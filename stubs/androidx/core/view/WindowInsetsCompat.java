// Stands in for androidx.core's WindowInsetsCompat: a view's window insets, read alike on every API level.
package androidx.core.view;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.WindowInsets;

public final class WindowInsetsCompat {
    public final Impl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    public int getTopInset() {
        return impl.insets.getSystemWindowInsetTop();
    }

    public int getBottomInset() {
        return impl.insets.getSystemWindowInsetBottom();
    }

    public int getLeftInset() {
        return impl.insets.getSystemWindowInsetLeft();
    }

    public int getRightInset() {
        return impl.insets.getSystemWindowInsetRight();
    }

    public WindowInsets toWindowInsets() {
        return impl.insets;
    }

    /** The parts that differ by API level. */
    public static final class Impl {
        final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The system gesture areas no app may take (API 29+); none before that. */
        public Rect getGestureInsets() {
            // An empty rect below API 29 here; the library's mandatory gesture insets fall back to
            // the system window insets there.
            if (Build.VERSION.SDK_INT < 29) {
                return new Rect();
            }
            Insets gesture = insets.getMandatorySystemGestureInsets();
            return new Rect(gesture.left, gesture.top, gesture.right, gesture.bottom);
        }
    }
}
