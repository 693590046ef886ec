// Stand-in for AndroidPdfViewer's listener.OnLoadCompleteListener: the document has been opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    /**
     * A no-op default here; abstract in the library.
     */
    default void loadComplete(int nbPages) {
    }
}
