/*
 * Binds a one-view layout whose root is a RecyclerView, extending RecyclerBindingBase so the view
 * is reached through rvList. The constructor asks mapBindings for a single slot, passes slot 0 up,
 * clears its tag, tags the root with this binding and requests a rebind. executeBindings only
 * resets the dirty bit, as no view takes bound data.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;

public final class RecyclerPageBinding extends RecyclerBindingBase {
    public long dirtyFlags;

    public RecyclerPageBinding(View view,
                               DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private RecyclerPageBinding(DataBindingComponent bindingComponent, View root,
                                Object[] IViewsDoNotNeedBinding) {
        super(bindingComponent, root, (RecyclerView) IViewsDoNotNeedBinding[0]);
        dirtyFlags = -1L;
        // Clears the tag of the view that is also the root; the next line stores this binding on
        // it under R.id.dataBinding.
        rvList.setTag(null);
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
