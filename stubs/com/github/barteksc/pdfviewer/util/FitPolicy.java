// Stand-in for AndroidPdfViewer's util.FitPolicy: how a page is scaled into the view.
package com.github.barteksc.pdfviewer.util;

/**
 * Lacks the library's HEIGHT and BOTH.
 */
public enum FitPolicy {
    /** The page is as wide as the view. */
    WIDTH
}
