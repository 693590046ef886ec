/*
 * Checks small view helpers: the click listener that drops repeat clicks, the scroller that keeps
 * a fixed duration, and ViewUtils for pixel sizes, scaling, bitmap sample sizes, empty checks and
 * resetting page transforms. The xhdpi qualifier sets density 2, which the pixel conversion
 * depends on.
 */
package view.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "xhdpi")
public class ViewUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void clicksWithinASecondOfTheLastAcceptedOneAreDropped() {
        int[] clicks = {0};
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                clicks[0]++;
            }
        };
        // The counter ignores the view, so null is enough; the second click comes at once and is
        // dropped.
        listener.onClick(null);
        listener.onClick(null);
        assertEquals(1, clicks[0]);
        // Moving the last accepted time back 1001 ms, just past the one-second window, replaces a
        // real wait.
        listener.lastClickTime -= 1001;
        listener.onClick(null);
        assertEquals(2, clicks[0]);
    }

    @Test
    public void scrollerKeepsItsOwnDuration() {
        FixedDurationScroller scroller = new FixedDurationScroller(context, 700);
        scroller.startScroll(0, 0, 300, 0);
        assertEquals(700, scroller.getDuration());
        // The requested 50 ms is ignored, just as the default was.
        scroller.startScroll(0, 0, 300, 0, 50);
        assertEquals(700, scroller.getDuration());
    }

    @Test
    public void sizeAndPageHelpers() {
        // At density 2, 10 dp is 20 px.
        assertEquals(20, ViewUtils.dpToPx(context, 10));
        // Zeros in the first two arguments still give a size, not a division error.
        assertEquals(400, ViewUtils.scaleToFit(0, 0, 400, 400));
        assertEquals(200, ViewUtils.scaleToFit(0, 100, 400, 200));
        assertEquals(100, ViewUtils.scaleToFit(200, 100, 400, 400));

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // The image is exactly four times the requested size on each side, so a sample size of 4
        // keeps every fourth pixel.
        assertEquals(4, ViewUtils.calculateInSampleSize(options, 1000, 750));
        // A zero requested width means no subsampling.
        assertEquals(1, ViewUtils.calculateInSampleSize(options, 0, 750));

        assertTrue(ViewUtils.isAnyEmpty(List.of(1), Collections.emptyList()));
        assertFalse(ViewUtils.isAnyEmpty(List.of(1), List.of(2)));

        View page = new View(context);
        page.setAlpha(0.3f);
        page.setTranslationX(50);
        page.setScaleY(2);
        page.setVisibility(View.GONE);
        // Every transform and the visibility go back to their defaults, even from GONE.
        ViewUtils.resetViewTransforms(List.of(page));
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(1f, page.getAlpha(), 0f);
        assertEquals(0f, page.getTranslationX(), 0f);
        assertEquals(1f, page.getScaleY(), 0f);
    }
}
