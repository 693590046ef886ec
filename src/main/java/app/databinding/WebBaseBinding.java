/*
 * Abstract binding base that keeps the WebView of its layout in a final field for subclasses.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebBaseBinding extends ViewDataBinding {
    public final WebView webView;

    public WebBaseBinding(Object obj, View view, WebView webView) {
        super(0, view, obj);
        this.webView = webView;
    }
}
