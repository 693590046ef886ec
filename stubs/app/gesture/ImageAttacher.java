// Stands in for PhotoView's attacher: pans, flings and pinch-zooms an ImageView's image through its matrix.
package app.gesture;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.OverScroller;

public class ImageAttacher implements View.OnTouchListener {
    public final ImageView imageView;
    /** The user's pan and zoom, applied after the fit-centre placement. */
    public final Matrix matrix = new Matrix();
    public final GestureTouchHelper gestureHelper;
    public FlingRunnable flingRunnable;
    public boolean allowParentInterceptOnEdge = true;
    public boolean blockParentIntercept;
    /** Which edge the image touches: 0 left/top, 1 right/bottom, 2 both, -1 neither. */
    public int horizontalScrollEdge = 2;
    public int verticalScrollEdge = 2;
    private final float minScale = 1f;
    private final float maxScale = 3f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();

    public ImageAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> updateMatrix());
        this.gestureHelper = new GestureTouchHelper(imageView.getContext(), new GestureListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            if (flingRunnable != null) {
                flingRunnable.scroller.forceFinished(true);
                flingRunnable = null;
            }
        }
        gestureHelper.onTouchEvent(event);
        return true;
    }

    private float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** The image's bounds on screen, or null without an image. */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(rect);
        return rect;
    }

    /** Keeps the image inside the view (centred along an axis where it is smaller) and shows the result. */
    public void updateMatrix() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        float dx;
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
            horizontalScrollEdge = 2;
        } else if (rect.left > 0) {
            dx = -rect.left;
            horizontalScrollEdge = 0;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
            horizontalScrollEdge = 1;
        } else {
            dx = 0;
            horizontalScrollEdge = -1;
        }
        float dy;
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
            verticalScrollEdge = 2;
        } else if (rect.top > 0) {
            dy = -rect.top;
            verticalScrollEdge = 0;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
            verticalScrollEdge = 1;
        } else {
            dy = 0;
            verticalScrollEdge = -1;
        }
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(getDrawMatrix());
    }

    private Matrix getDrawMatrix() {
        Drawable drawable = imageView.getDrawable();
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(matrix);
        return drawMatrix;
    }

    /** Receives the pinch steps from the touch helper. */
    public class GestureListener implements OnGestureListener {
        public final ImageAttacher owner = ImageAttacher.this;

        @Override
        public void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy) {
            float scale = getScale();
            if ((scale < maxScale || scaleFactor < 1f) && (scale > minScale || scaleFactor > 1f)) {
                float factor = Math.max(minScale / scale, Math.min(maxScale / scale, scaleFactor));
                matrix.postScale(factor, factor, focusX, focusY);
                matrix.postTranslate(dx, dy);
                updateMatrix();
            }
        }
    }

    /** Moves the image along a fling, one animation frame at a time. */
    public class FlingRunnable implements Runnable {
        public final ImageAttacher owner = ImageAttacher.this;
        public final OverScroller scroller;
        public int currentX;
        public int currentY;

        public FlingRunnable(Context context) {
            scroller = new OverScroller(context);
        }

        @Override
        public void run() {
            if (scroller.isFinished() || !scroller.computeScrollOffset()) {
                return;
            }
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            matrix.postTranslate(currentX - newX, currentY - newY);
            updateMatrix();
            currentX = newX;
            currentY = newY;
            imageView.postOnAnimation(this);
        }
    }
}
