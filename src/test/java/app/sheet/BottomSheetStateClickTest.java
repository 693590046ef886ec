/*
 * Lays out a 300 px FrameLayout with BottomSheetBehavior at the bottom of a Robolectric activity,
 * then feeds it window insets and drives it with accessibility actions. It checks the padding and
 * gesture inset taken from the insets, the collapsed and expanded translations, and the shape
 * drawable's interpolation after each move.
 */
package app.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BottomSheetStateClickTest {

    @Test
    public void sheetPadsForInsetsAndMovesBetweenStatesWithItsCorners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout sheet = new FrameLayout(activity);
        sheet.setPadding(0, 0, 0, 10);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        activity.setContentView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300, Gravity.BOTTOM));
        // Layout and behavior setup are posted to the main looper, so the looper is drained before
        // any insets arrive.
        shadowOf(Looper.getMainLooper()).idle();

        sheet.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, 24, 0, 40))
                .setMandatorySystemGestureInsets(Insets.of(0, 0, 0, 30))
                .build());
        // The bottom padding adds the 40 px system bar to the sheet's own 10 px, giving 10 + 40 =
        // 50. The 30 px gesture inset goes to gestureInsetBottom and is not added to the padding.
        assertEquals(50, sheet.getPaddingBottom());
        assertEquals(30, behavior.gestureInsetBottom);
        // Collapsed, the 64 px peek shows above the 40 px bottom bar.
        assertEquals(300 - 104, sheet.getTranslationY(), 0f);

        assertTrue(sheet.performAccessibilityAction(AccessibilityNodeInfo.ACTION_EXPAND, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        assertEquals(0f, sheet.getTranslationY(), 0f);
        // The corner change lags the translation. A second of looper time lets it finish before
        // the interpolation is read: 0 once expanded, and 1 again once collapsed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, behavior.materialShapeDrawable.getInterpolation(), 0f);

        assertTrue(sheet.performAccessibilityAction(AccessibilityNodeInfo.ACTION_COLLAPSE, null));
        assertEquals(196f, sheet.getTranslationY(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, behavior.materialShapeDrawable.getInterpolation(), 0f);
    }
}
