// Stand-in for AndroidPdfViewer's listener.OnDrawListener: draws over the page on screen.
package listener;

import android.graphics.Canvas;

public interface DrawListener {
    default void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
    }
}
