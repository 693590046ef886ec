// Stand-in for androidx.core's ColorUtils: alpha and compositing of ARGB colours.
package androidx.core.graphics;

import android.graphics.Color;

public final class ColorUtils {
    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /** Draws foreground over background (source-over). */
    public static int compositeColors(int foreground, int background) {
        int bgAlpha = Color.alpha(background);
        int fgAlpha = Color.alpha(foreground);
        int a = 0xFF - (0xFF - bgAlpha) * (0xFF - fgAlpha) / 0xFF;
        if (a == 0) {
            return 0;
        }
        int r = (Color.red(foreground) * 0xFF * fgAlpha + Color.red(background) * bgAlpha * (0xFF - fgAlpha)) / (a * 0xFF);
        int g = (Color.green(foreground) * 0xFF * fgAlpha + Color.green(background) * bgAlpha * (0xFF - fgAlpha)) / (a * 0xFF);
        int b = (Color.blue(foreground) * 0xFF * fgAlpha + Color.blue(background) * bgAlpha * (0xFF - fgAlpha)) / (a * 0xFF);
        return Color.argb(a, r, g, b);
    }
}
