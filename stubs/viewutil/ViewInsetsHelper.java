// Stands in for Material's internal ViewUtils insets helpers: apply window insets to a view from its initial padding.
package viewutil;

import android.view.View;

import compat.WindowInsetsWrapper;

public final class ViewInsetsHelper {
    private ViewInsetsHelper() {
    }

    public interface InsetsListener {
        WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets, InitialPadding initialPadding);
    }

    /** The view's padding before any insets, in layout-relative terms. */
    public static final class InitialPadding {
        public final int start;
        public final int end;
        public final int bottom;

        public InitialPadding(int start, int end, int bottom) {
            this.start = start;
            this.end = end;
            this.bottom = bottom;
        }
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Calls the listener on each insets pass with the padding the view had now. */
    public static void doOnApplyWindowInsets(View view, InsetsListener listener) {
        InitialPadding initialPadding = new InitialPadding(view.getPaddingStart(), view.getPaddingEnd(), view.getPaddingBottom());
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyInsets(v, new WindowInsetsWrapper(insets), initialPadding).toWindowInsets());
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        }
    }
}
