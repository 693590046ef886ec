// Stand-in for AndroidPdfViewer's listener.OnPageChangeListener: another page is now shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /**
     * A no-op default here; abstract in the library.
     */
    default void onPageChanged(int page, int pageCount) {
    }
}
