/*
 * Contract for passing scroll offset and page number and setting up a PDFView.
 */
package pdf;

import com.github.barteksc.pdfviewer.PDFView;

public interface PdfViewCallback {
    void setScroll(float scroll);

    void setPageNum(int page);

    void setupLayout(PDFView pdfView);
}
