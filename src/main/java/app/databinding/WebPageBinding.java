/*
 * Binds a page layout with an included title bar and a WebView, and hands the WebView up to
 * WebBaseBinding. The included title bar has its own binding, tied back to this one. Invalidation,
 * pending checks and binding passes all cover the title bar as well as this binding's single flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;

import databinding.TitleBaseBinding;

public final class WebPageBinding extends WebBaseBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;
    public final TitleBaseBinding titleBar;

    static {
        // Three slots: 0 is the root, 1 the included title_base layout and 2 the WebView.
        IncludedLayouts includedLayouts = new IncludedLayouts(3);
        includes = includedLayouts;
        String[] layouts = {"title_base"};
        int[] indexes = {1};
        int[] layoutIds = {R.layout.title_base};
        includedLayouts.setIncludes(layouts, indexes, layoutIds);
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.webview, 2);
    }

    public WebPageBinding(View view, DataBindingComponent dataBindingComponent) {
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includes, viewIds);
        super(dataBindingComponent, view, (WebView) bindings[2]);
        TitleBaseBinding titleBaseBinding = (TitleBaseBinding) bindings[1];
        this.titleBar = titleBaseBinding;
        ViewDataBinding viewDataBinding = titleBaseBinding;
        if (viewDataBinding != null) {
            // With the containing binding set, rebind requests from the title bar go through this
            // binding.
            viewDataBinding.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // This flag is cleared first and then the child's bindings run, so both update in one
        // pass.
        executeBindingsOn(this.titleBar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the title bar has any, even when this binding's own flag is
        // clear.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Invalidates the title bar as well, so the next pass rebinds it completely.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
