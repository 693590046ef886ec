// Stand-in for androidx.core's ContextCompat.getColor (androidx.core is an AAR), under the name the app uses.
package compat;

import android.content.Context;

public final class ColorCompat {
    private ColorCompat() {
    }

    public static int getColor(Context context, int id) {
        // Context.getColor needs API 23, whereas ContextCompat.getColor falls back to
        // Resources.getColor on older releases.
        return context.getColor(id);
    }
}
