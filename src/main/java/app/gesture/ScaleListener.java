/*
 * Forwards each pinch step from a ScaleGestureDetector to the helper's callback, together with how
 * far the focus point moved since the previous step. onScaleBegin seeds the last focus, so the
 * first step's movement is measured from where the pinch began.
 */
package app.gesture;

import android.view.ScaleGestureDetector;

public final class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final GestureTouchHelper helper;
    public float lastFocusX;
    public float lastFocusY;

    public ScaleListener(GestureTouchHelper helper) {
        this.helper = helper;
        this.lastFocusY = 0.0f;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // Returning false leaves the event unhandled, so the detector keeps accumulating until a
        // usable factor arrives.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        // A negative factor returns true without forwarding or updating the last focus.
        if (scaleFactor >= 0.0f) {
            float focusX = scaleGestureDetector.getFocusX();
            float focusY = scaleGestureDetector.getFocusY();
            // A focus moving from (100, 200) to (110, 195) gives dx 10 and dy -5.
            float dx = scaleGestureDetector.getFocusX() - this.lastFocusX;
            float dy = scaleGestureDetector.getFocusY() - this.lastFocusY;
            this.helper.callback.onScale(scaleFactor, focusX, focusY, dx, dy);
            this.lastFocusX = scaleGestureDetector.getFocusX();
            this.lastFocusY = scaleGestureDetector.getFocusY();
        }
        return true;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        this.lastFocusX = scaleGestureDetector.getFocusX();
        this.lastFocusY = scaleGestureDetector.getFocusY();
        return true;
    }

    @Override // android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }
}
