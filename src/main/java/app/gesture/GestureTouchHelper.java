/*
 * Turns raw touch events on an image view into pinch, pan and fling actions on an ImageAttacher.
 * Every event goes to the ScaleGestureDetector first. After that, a down/move/up state machine
 * tracks one active pointer, its last position and a VelocityTracker. A move past the touch slop
 * translates the attacher's matrix and decides whether the parent view may intercept. A fast
 * enough release builds a FlingRunnable, with scroll bounds taken from the display rect, and posts
 * it to the image view.
 */
package app.gesture;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * Hands pinches to the scale detector and tracks one active pointer to drive drag panning and
 * flings on the owning ImageAttacher.
 */
public final class GestureTouchHelper {
    /**
     * Declared as OnGestureListener, but the drag and fling code casts it to
     * ImageAttacher.GestureListener, so any other listener type throws ClassCastException there.
     */
    public OnGestureListener callback;
    /**
     * Holds the active pointer's position at the last down, pointer switch or dragged move; before
     * the slop is crossed it stays at the down point, so the slop test measures total travel from
     * there.
     */
    public float lastX;
    public float lastY;
    public final float minFlingVelocity;
    public final float touchSlop;
    public VelocityTracker velocityTracker;
    /**
     * -1 means no active pointer; it is set on down and cleared on up and cancel.
     */
    public int activePointerId = -1;
    /**
     * Index of the active pointer in the current event, refreshed at the end of each onTouchEvent;
     * findPointerIndex gives -1 for an absent id, and reads with such an index throw, which is why
     * they fall back to getX()/getY().
     */
    public int activePointerIndex = 0;
    /**
     * Becomes true once movement reaches the touch slop and stays true until the next down resets
     * it.
     */
    public boolean isDragging = false;
    public final ScaleGestureDetector scaleDetector;

    public GestureTouchHelper(Context context, ImageAttacher.GestureListener callback) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // Both values come scaled to pixels for the device density; the fling minimum is in pixels
        // per second.
        this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.callback = callback;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    }

    public final void onTouchEvent(MotionEvent event) {
        // Fed before anything else so that isInProgress() already reflects this event when the
        // move branch checks it.
        this.scaleDetector.onTouchEvent(event);
        float x;
        float y;
        // Masking drops the pointer index bits so pointer-down and pointer-up events compare by
        // action alone.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                this.activePointerId = -1;
                if (this.isDragging && this.velocityTracker != null) {
                    try {
                        x = event.getX(this.activePointerIndex);
                    } catch (Exception e) {
                        x = event.getX();
                    }
                    this.lastX = x;
                    try {
                        y = event.getY(this.activePointerIndex);
                    } catch (Exception e) {
                        y = event.getY();
                    }
                    this.lastY = y;
                    // The up event is added so the release itself counts toward the velocity; the
                    // units argument of 1000 yields pixels per second.
                    this.velocityTracker.addMovement(event);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    // One axis alone may pass: x -300 and y 50 against a minimum of 150 fling.
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                        ImageAttacher.GestureListener listener = (ImageAttacher.GestureListener) this.callback;
                        ImageAttacher attacher = listener.owner;
                        attacher.flingRunnable = attacher.new FlingRunnable(attacher.imageView.getContext());
                        ImageAttacher.FlingRunnable fling = listener.owner.flingRunnable;
                        View view = listener.owner.imageView;
                        int viewWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                        int viewHeight = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
                        // Negated because the scroller works on a scroll offset, which is minus
                        // the rect's left or top, and that offset moves opposite to the finger.
                        int velocityX = (int) -xVelocity;
                        int velocityY = (int) -yVelocity;
                        RectF rect = fling.owner.getDisplayRect();
                        if (rect != null) {
                            // Example: view width 1000, rect width 1500 and rect.left -200 give
                            // startX 200 with range 0..500; a rect no wider than the view pins min
                            // and max to startX, so that axis cannot move.
                            int startX = Math.round(-rect.left);
                            float width = viewWidth;
                            int minX;
                            int maxX;
                            if (width < rect.width()) {
                                maxX = Math.round(rect.width() - width);
                                minX = 0;
                            } else {
                                maxX = startX;
                                minX = maxX;
                            }
                            int startY = Math.round(-rect.top);
                            float height = viewHeight;
                            int minY;
                            int maxY;
                            if (height < rect.height()) {
                                maxY = Math.round(rect.height() - height);
                                minY = 0;
                            } else {
                                maxY = startY;
                                minY = maxY;
                            }
                            fling.currentX = startX;
                            fling.currentY = startY;
                            // The scroller is started unless both offsets already sit at their
                            // maximum, after currentX and currentY are seeded with the start
                            // offsets.
                            if (startX != maxX || startY != maxY) {
                                fling.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        attacher.imageView.post(attacher.flingRunnable);
                    }
                }
                // Recycled on every up, whether or not a fling ran, so each gesture obtains a
                // fresh tracker on its next down.
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
            } else if (action != MotionEvent.ACTION_MOVE) {
                if (action == MotionEvent.ACTION_CANCEL) {
                    this.activePointerId = -1;
                    VelocityTracker velocityTracker = this.velocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        this.velocityTracker = null;
                    }
                } else if (action == MotionEvent.ACTION_POINTER_UP) {
                    // Extracts the index of the pointer this pointer-up belongs to.
                    int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    if (event.getPointerId(pointerIndex) == this.activePointerId) {
                        // The active pointer went up, so continue with the other one
                        int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        // Reading lastX/lastY from the remaining pointer keeps the next move from
                        // seeing a jump; the choice only flips between indices 0 and 1.
                        this.activePointerId = event.getPointerId(newPointerIndex);
                        this.lastX = event.getX(newPointerIndex);
                        this.lastY = event.getY(newPointerIndex);
                    }
                }
            } else {
                try {
                    x = event.getX(this.activePointerIndex);
                } catch (Exception e) {
                    x = event.getX();
                }
                try {
                    y = event.getY(this.activePointerIndex);
                } catch (Exception e) {
                    y = event.getY();
                }
                // Deltas are measured from lastX/lastY, which only advance once dragging.
                float dx = x - this.lastX;
                float dy = y - this.lastY;
                if (!this.isDragging) {
                    // Euclidean distance: dx 6 and dy 8 give 10, so a slop of 8 starts the drag on
                    // that move.
                    this.isDragging = Math.sqrt((double) ((dy * dy) + (dx * dx))) >= ((double) this.touchSlop);
                }
                if (this.isDragging) {
                    ImageAttacher.GestureListener listener = (ImageAttacher.GestureListener) this.callback;
                    ImageAttacher attacher = listener.owner;
                    // No panning happens during a pinch, yet lastX/lastY still advance below, so
                    // the pan does not jump when the pinch ends.
                    if (!attacher.gestureHelper.scaleDetector.isInProgress()) {
                        attacher.matrix.postTranslate(dx, dy);
                        attacher.updateMatrix();
                        ViewParent parent = attacher.imageView.getParent();
                        // When edge handoff is off, a pinch runs or interception is blocked, the
                        // parent is told not to intercept; otherwise it is released only for the
                        // listed edge values and drag directions with at least a 1px delta, and
                        // left as it was for any other case.
                        if (attacher.allowParentInterceptOnEdge && !attacher.gestureHelper.scaleDetector.isInProgress() && !attacher.blockParentIntercept) {
                            // Let the parent take over once the image is dragged against an edge
                            int horizontalEdge = attacher.horizontalScrollEdge;
                            int verticalEdge = attacher.verticalScrollEdge;
                            if (horizontalEdge == 2 || (horizontalEdge == 0 && dx >= 1.0f) || (horizontalEdge == 1 && dx <= -1.0f)
                                    || (verticalEdge == 0 && dy >= 1.0f) || (verticalEdge == 1 && dy <= -1.0f)) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    this.lastX = x;
                    this.lastY = y;
                    VelocityTracker velocityTracker = this.velocityTracker;
                    // Moves reach the tracker only while dragging, so the fling velocity ignores
                    // motion inside the slop.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                }
            }
        } else {
            // The first pointer becomes active; its index is resolved at the end of this call.
            this.activePointerId = event.getPointerId(0);
            this.velocityTracker = VelocityTracker.obtain();
            if (this.velocityTracker != null) {
                this.velocityTracker.addMovement(event);
            }
            try {
                x = event.getX(this.activePointerIndex);
            } catch (Exception e) {
                x = event.getX();
            }
            this.lastX = x;
            try {
                y = event.getY(this.activePointerIndex);
            } catch (Exception e) {
                y = event.getY();
            }
            this.lastY = y;
            // Each new gesture must cross the slop again before it pans.
            this.isDragging = false;
        }
        // With no active pointer, id 0 is looked up instead, so after an up the index is pointer
        // 0's index or -1.
        int pointerId = this.activePointerId;
        if (pointerId == -1) {
            pointerId = 0;
        }
        this.activePointerIndex = event.findPointerIndex(pointerId);
    }
}
