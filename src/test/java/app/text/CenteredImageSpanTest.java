/*
 * Draws a CenteredImageSpan over the middle character of a three-character string into a bitmap
 * and checks the pixels. The 30 px red box must sit centred on the text line, and the spanned
 * character must be drawn beside it unless it is the one left blank.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CenteredImageSpanTest {

    @Test
    public void boxIsCentredOnTheLineWithItsCharacterBesideThePlaceholderLeftBlank() {
        Paint paint = new Paint();
        paint.setTextSize(20);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int baseline = 60;
        // The line's centre is baseline + (ascent + descent) / 2, and the 30 px box reaches 15 px
        // above it. If ascent + descent came to -14, the centre would be 53 and the top 38.
        int boxTop = (2 * baseline + metrics.ascent + metrics.descent) / 2 - 15;

        Bitmap typed = draw("1A2", paint, baseline);
        // Column 20 lies inside the box, which starts at x = 10. Rows 1 and 28 below its top are
        // red, while rows just outside it stay fully transparent.
        assertEquals(Color.RED, typed.getPixel(20, boxTop + 1));
        assertEquals(Color.RED, typed.getPixel(20, boxTop + 28));
        assertEquals(0, typed.getPixel(20, boxTop - 2));
        assertEquals(0, typed.getPixel(20, boxTop + 31));
        // The character is drawn centred at x + (bottom - top) / 2 - 3 = 47.
        assertTrue(hasInk(typed, 40, 55, baseline - 20, baseline));

        Bitmap blank = draw("1\u222E2", paint, baseline);
        assertFalse(hasInk(blank, 40, 55, baseline - 20, baseline));
    }

    private static Bitmap draw(String text, Paint paint, int baseline) {
        ColorDrawable box = new ColorDrawable(Color.RED);
        box.setBounds(0, 0, 30, 30);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Start 1 and end 2 span only the middle character, top 0 and bottom 80 bound the line,
        // and x = 10 places the box.
        new CenteredImageSpan(box).draw(new Canvas(bitmap), text, 1, 2, 10f, 0, baseline, 80, paint);
        return bitmap;
    }

    /**
     * Returns true on the first pixel with non-zero alpha in the half-open rectangle.
     */
    private static boolean hasInk(Bitmap bitmap, int left, int right, int top, int bottom) {
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
