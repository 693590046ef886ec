/*
 * PDF load-complete listener that overrides none of the interface's callbacks.
 */
package com.norlaro.exam.activity.common;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public final class PdfStubCallback implements OnLoadCompleteListener {
}
