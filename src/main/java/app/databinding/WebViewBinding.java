/*
 * Abstract base for a web page screen binding. It keeps a button held as btnOk and a WebView, both
 * supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public final Button btnOk;
    public final WebView webview;

    public WebViewBinding(Object bindingComponent, View rootView, Button button, WebView webView) {
        super(0, rootView, bindingComponent);
        this.btnOk = button;
        this.webview = webView;
    }
}
