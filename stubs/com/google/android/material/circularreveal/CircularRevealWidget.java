// Stands in for Material's CircularRevealWidget: a view that caches its drawing while a circular reveal runs.
package com.google.android.material.circularreveal;

/**
 * Material's interface also declares the reveal-info and scrim methods.
 */
public interface CircularRevealWidget {
    void buildCircularRevealCache();

    void destroyCircularRevealCache();
}
