/*
 * Binds a layout with a root LinearLayout and a WebView, and extends LoadBaseBinding. No variables
 * are bound. The dirty flag only records whether a binding pass is due: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;

import base.LoadBaseBinding;

public final class WebLoadBinding extends LoadBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // Slot 1 of the lookup array holds the WebView, and slot 0 is the root layout.
        viewIds.put(R.id.wv_load, 1);
    }

    public WebLoadBinding(View view, DataBindingComponent dataBindingComponent) {
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, viewIds);
        WebView webView = (WebView) bindings[1];
        super(dataBindingComponent, view);
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding on the root lets it be found from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }
}
