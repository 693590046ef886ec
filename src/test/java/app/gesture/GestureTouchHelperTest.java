/*
 * Sends synthetic touch events to an 800 × 800 ImageView showing an 800 × 400 drawable, with an
 * ImageAttacher attached. It reads the attacher's matrix to check a pinch zoom, a one-finger pan
 * and a fling. Every event is built by touch, which advances a shared clock by 20 ms, so calls
 * must be made in gesture order for the timing to make sense.
 */
package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The w1000dp-h1000dp qualifier gives the activity a window large enough for the 800 px view at
 * the default density.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w1000dp-h1000dp")
public class GestureTouchHelperTest {
    private long time;

    @Test
    public void pinchZoomsThenDragPansAndFlingCarriesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView imageView = new ImageView(activity);
        GradientDrawable image = new GradientDrawable();
        image.setSize(800, 400);
        imageView.setImageDrawable(image);
        ImageAttacher attacher = new ImageAttacher(imageView);
        activity.setContentView(imageView, new ViewGroup.LayoutParams(800, 800));
        // Idling runs the layout pass and any posted work, so the matrix reflects the laid-out
        // view before the first touch.
        shadowOf(Looper.getMainLooper()).idle();

        // Two fingers spread from 300 px to 600 px apart around the centre.
        touch(MotionEvent.ACTION_DOWN, imageView, 250);
        // The pointer index 1 shifted into the action tells the detectors that the second pointer,
        // at x 550, went down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), imageView, 250, 550);
        for (int step = 1; step <= 6; step++) {
            // Each step moves both fingers 25 px outward; after six steps they rest at 100 and
            // 700.
            touch(MotionEvent.ACTION_MOVE, imageView, 250 - 25 * step, 550 + 25 * step);
        }
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), imageView, 100, 700);
        touch(MotionEvent.ACTION_UP, imageView, 100);
        // The detector starts once the span passes its slop, so the scale is a little under 600 / 300.
        assertTrue(value(attacher, Matrix.MSCALE_X) > 1.5f);
        // Zooming around the centre already shifted the translation, so the pan is measured from
        // this value.
        float zoomedX = value(attacher, Matrix.MTRANS_X);

        // One finger drags 200 px to the left, quickly enough to fling.
        touch(MotionEvent.ACTION_DOWN, imageView, 400);
        // Four 50 px steps at 20 ms each move the finger at 2.5 px/ms, a speed the release then
        // turns into a fling.
        for (int step = 1; step <= 4; step++) {
            touch(MotionEvent.ACTION_MOVE, imageView, 400 - 50 * step);
        }
        // The translation moves by exactly the finger's 200 px; the half-pixel delta allows for
        // float rounding.
        assertEquals(zoomedX - 200, value(attacher, Matrix.MTRANS_X), 0.5f);
        touch(MotionEvent.ACTION_UP, imageView, 200);
        // Advancing the looper clock by 500 ms runs the fling's posted frames, which carry the
        // image further left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(value(attacher, Matrix.MTRANS_X) < zoomedX - 200);
    }

    private static float value(ImageAttacher attacher, int index) {
        float[] values = new float[9];
        // getValues copies the 3 × 3 matrix row by row, so MSCALE_X is index 0 and MTRANS_X is
        // index 2.
        attacher.matrix.getValues(values);
        return values[index];
    }

    /** Sends a touch event with one pointer per x, all at y 400, 20 ms after the previous one. */
    private void touch(int action, ImageView view, float... xs) {
        // Advancing first makes every event exactly 20 ms after the previous one, giving the
        // velocity tracker a known interval.
        time += 20;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids follow the array index, so the second finger keeps id 1 for the whole
            // pinch.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 400;
        }
        MotionEvent event = MotionEvent.obtain(0, time, action, xs.length, properties, coords, 0, 0, 1f, 1f, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(event);
        // recycle returns the event to MotionEvent's pool once dispatch has finished with it.
        event.recycle();
    }
}
