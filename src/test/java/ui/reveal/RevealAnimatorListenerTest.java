/*
 * Checks that RevealAnimatorListener builds the widget's circular reveal cache when the animation
 * starts and destroys it when the animation ends; a stub widget records the calls in order.
 */
package ui.reveal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;

import com.google.android.material.circularreveal.CircularRevealWidget;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RevealAnimatorListenerTest {

    @Test
    public void cacheIsBuiltForTheRevealAndDroppedAfterIt() {
        List<String> calls = new ArrayList<>();
        CircularRevealWidget widget = new CircularRevealWidget() {
            @Override
            public void buildCircularRevealCache() {
                calls.add("build");
            }

            @Override
            public void destroyCircularRevealCache() {
                calls.add("destroy");
            }
        };
        ValueAnimator reveal = ValueAnimator.ofFloat(0f, 1f).setDuration(100);
        reveal.addListener(new RevealAnimatorListener(widget));
        reveal.start();
        // The start callback runs inside start(), so the cache is built before any looper time
        // passes.
        assertEquals(List.of("build"), calls);
        // Advancing by twice the 100 ms duration lets the animator finish on the main looper and
        // fire its end callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(List.of("build", "destroy"), calls);
    }
}
