// Stand-in for Material's SwipeDismissBehavior: the swipe settings of a dismissable view.
package com.google.android.material.behavior;

import android.view.View;

/**
 * This stub only holds the swipe settings, whereas Material's class extends
 * CoordinatorLayout.Behavior and drags and dismisses the view.
 */
public class SwipeDismissBehavior<V extends View> {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    /** Fraction of the view's width swiped before it starts to fade. */
    public float startAlphaSwipeDistance = 0f;
    /** Fraction of the view's width swiped at which it has faded out. */
    public float endAlphaSwipeDistance = 0.5f;
    public int swipeDirection = SWIPE_DIRECTION_ANY;

    public void setStartAlphaSwipeDistance(float fraction) {
        startAlphaSwipeDistance = Math.min(Math.max(0f, fraction), 1f);
    }

    public void setEndAlphaSwipeDistance(float fraction) {
        endAlphaSwipeDistance = Math.min(Math.max(0f, fraction), 1f);
    }

    public void setSwipeDirection(int direction) {
        swipeDirection = direction;
    }
}
