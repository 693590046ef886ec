// Stands in for Material's internal ViewUtils insets helpers: apply window insets to a view from its initial padding.
package com.google.android.material.internal;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class ViewUtils {
    private ViewUtils() {
    }

    public interface OnApplyWindowInsetsListener {
        WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding initialPadding);
    }

    /** The view's padding before any insets, in layout-relative terms. */
    public static final class RelativePadding {
        public final int start;
        public final int end;
        public final int bottom;

        public RelativePadding(int start, int end, int bottom) {
            this.start = start;
            this.end = end;
            this.bottom = bottom;
        }
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Calls the listener on each insets pass with the padding the view had now. */
    public static void doOnApplyWindowInsets(View view, OnApplyWindowInsetsListener listener) {
        RelativePadding initialPadding = new RelativePadding(view.getPaddingStart(), view.getPaddingEnd(), view.getPaddingBottom());
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets), initialPadding).toWindowInsets());
        // This stub requests insets only if the view is already attached, whereas Material's
        // helper also waits for attachment and requests them then.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        }
    }
}
