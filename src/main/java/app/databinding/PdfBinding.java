/*
 * Base binding for the PDF screen that keeps the load button, OK button and PDF view given by its
 * subclass, and declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfBinding extends ViewDataBinding {
    public final Button btnLoad;
    public final Button btnOk;
    public final PDFView pdfView;

    public PdfBinding(Object bindingComponent, View root, Button btnLoad, Button btnOk, PDFView pdfView) {
        super(0, root, bindingComponent);
        this.btnLoad = btnLoad;
        this.btnOk = btnOk;
        this.pdfView = pdfView;
    }
}
