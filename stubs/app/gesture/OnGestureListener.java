// Stands in for PhotoView's OnGestureListener: receives the pinch steps the touch helper recognises.
package app.gesture;

public interface OnGestureListener {
    void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy);
}
