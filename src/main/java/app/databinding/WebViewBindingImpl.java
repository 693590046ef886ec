/*
 * Holds the views of a web page screen that includes the title_base layout. The WebView and the
 * button are found by id and passed to the superclass. The included title binding is linked back
 * here so its rebind requests pass through this binding. It binds no data itself: invalidateAll()
 * and hasPendingBindings() reach the title binding, and executeBindings() clears its flag and runs
 * that binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import databinding.TitleBaseBinding;

public final class WebViewBindingImpl extends WebViewBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Four slots: the root, the included title in slot 1, the webview in slot 2 and the button
        // in slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(new String[]{"title_base"}, new int[]{1}, new int[]{R.layout.title_base});

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.webview, 2);
        VIEW_IDS.put(R.id.btn_ok, 3);
    }

    public final TitleBaseBinding titleBinding;
    public long dirtyFlags = -1L;

    public WebViewBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private WebViewBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        // The button from slot 3 comes first in the superclass arguments, ahead of the WebView
        // from slot 2.
        super(bindingComponent, root, (Button) objs[3], (WebView) objs[2]);
        this.titleBinding = (TitleBaseBinding) objs[1];
        if (this.titleBinding != null) {
            this.titleBinding.mContainingBinding = this;
        }
        ((LinearLayout) objs[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. executeBindings() clears it without writing any views.
            this.dirtyFlags = 1L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object bean, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs only the included binding's pending work.
        executeBindingsOn(titleBinding);
    }
}
