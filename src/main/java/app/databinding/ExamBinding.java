/*
 * Binds a layout whose views carry no data expressions. The constructor resolves six view slots,
 * tags the root with this binding and requests a first rebind. dirtyFlags only records that a
 * rebind is pending. executeBindings clears it without touching any view, so hasPendingBindings
 * turns false after the first pass and stays false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;

import base.LoadBaseBinding;

public final class ExamBinding extends LoadBaseBinding {

    public long dirtyFlags;

    /**
     * Maps layout view ids to slots 1 to 5 of the six-slot array; slot 0 is the root
     * RelativeLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.btn_ok, 1);
        viewIdMap.put(R.id.back_iv, 2);
        viewIdMap.put(R.id.tv_timer, 3);
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.rv, 5);
    }

    public ExamBinding(View view,
                       DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private ExamBinding(DataBindingComponent bindingComponent, View root,
                        Object[] IViewsDoNotNeedBinding) {
        super(bindingComponent, root);
        dirtyFlags = -1L;
        // Each cast checks the slot's view type when the binding is built; the results are held
        // only in locals.
        ImageView backIv = (ImageView) IViewsDoNotNeedBinding[2];
        Button btnOk = (Button) IViewsDoNotNeedBinding[1];
        RecyclerView rv = (RecyclerView) IViewsDoNotNeedBinding[5];
        TextView tvTimer = (TextView) IViewsDoNotNeedBinding[3];
        TextView tvTitle = (TextView) IViewsDoNotNeedBinding[4];
        ((RelativeLayout) IViewsDoNotNeedBinding[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending, since executeBindings never tests
            // individual bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
