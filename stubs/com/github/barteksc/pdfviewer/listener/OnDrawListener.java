// Stand-in for AndroidPdfViewer's listener.OnDrawListener: draws over the page on screen.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    /**
     * A no-op default here; abstract in the library.
     */
    default void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
    }
}
