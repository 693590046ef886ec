/*
 * Static helpers that treat null the same as empty for collections and strings. They convert dp to
 * pixels and read the screen width from the system display metrics rather than from any Activity.
 */
package util;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Collection;

/**
 * Empty checks for lists and strings, and screen sizes in pixels.
 */
public final class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** Not empty and not only white space. */
    public static boolean isNotBlank(String text) {
        // trim drops every character up to U+0020, so a string of only spaces, tabs or newlines
        // counts as blank.
        return text != null && text.trim().length() > 0;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // is 27.5 + 0.5, which truncates to 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
