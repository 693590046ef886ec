package util;

import android.content.res.Resources;

/**
 * The app's small helpers for lists, text and sizes.
 */
public final class ListUtils {

    /** Converts dp to whole pixels on this device's display, rounded to the nearest. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
