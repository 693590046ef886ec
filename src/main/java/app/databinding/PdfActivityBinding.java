/*
 * Binds a PDF screen layout. mapBindings() builds five slots, with the included title layout as a
 * binding in slot 1 and the PDF view and two buttons found by id. No variables are bound, so
 * executeBindings() only clears the flag and runs the title binding. Invalidation and the
 * pending-work check also cover the title binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.github.barteksc.pdfviewer.PDFView;

import databinding.TitleBaseBinding;

public final class PdfActivityBinding extends PdfBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Marks slot 1 as a binding inflated from the title_base layout.
        sIncludes.setIncludes(new String[]{"title_base"}, new int[]{1}, new int[]{R.layout.title_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdfView, 2);
        sViewsWithIds.put(R.id.btn_load, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }

    public final TitleBaseBinding titleBase;
    public long dirtyFlags;

    public PdfActivityBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, PdfActivityBinding.sIncludes, PdfActivityBinding.sViewsWithIds));
    }

    private PdfActivityBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass takes the buttons before the PDF view, so slots 3, 4 and 2 are passed in
        // that order.
        super(bindingComponent, root, (Button) bindings[3], (Button) bindings[4], (PDFView) bindings[2]);
        this.dirtyFlags = -1L;
        this.titleBase = (TitleBaseBinding) bindings[1];
        if (this.titleBase != null) {
            // With this back link set, a rebind the title binding asks for is passed up to this
            // binding.
            this.titleBase.mContainingBinding = this;
        }
        final LinearLayout llBase = (LinearLayout) bindings[0];
        llBase.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int variableId, Object data, int fieldId) {
        return false;
    }

    /**
     * Reports pending work when this binding's flag is set or the included title binding's hasPendingBindings()
     * returns true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Invalidating the title binding here means the next pass refreshes it too.
        this.titleBase.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Lets the title binding run its pending work during this binding's pass.
        executeBindingsOn(this.titleBase);
    }
}
