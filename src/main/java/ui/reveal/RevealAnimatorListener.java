/*
 * Ties a circular reveal animation to its widget. The reveal cache is built when the animation
 * starts and destroyed when it ends, so the cache exists only while the animation runs.
 */
package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final CircularRevealWidget helper;

    public RevealAnimatorListener(CircularRevealWidget helper) {
        this.helper = helper;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        helper.destroyCircularRevealCache();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        helper.buildCircularRevealCache();
    }
}
