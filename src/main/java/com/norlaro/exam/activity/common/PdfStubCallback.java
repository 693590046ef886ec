package com.norlaro.exam.activity.common;

import listener.LoadCompleteListener;

/**
 * Adds no behaviour; it exists only to fill the onLoad slot.
 */
public final class PdfStubCallback implements LoadCompleteListener {
}
