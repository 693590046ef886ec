/*
 * Binds a layout made of a single RecyclerView. mapBindings is asked for one slot with no includes
 * or id map, and slot 0, the root view itself, goes to the base constructor. The dirty bit only
 * tracks a pending rebind. executeBindings clears it and updates no views, so hasPendingBindings
 * is true only between invalidateAll and the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;

public final class RecyclerBinding2 extends RecyclerBinding {
    public long dirtyFlags;

    public RecyclerBinding2(View view,
                            DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private RecyclerBinding2(DataBindingComponent bindingComponent, View root,
                             Object[] IViewsDoNotNeedBinding) {
        super(bindingComponent, root, (RecyclerView) IViewsDoNotNeedBinding[0]);
        dirtyFlags = -1L;
        recyclerView.setTag(null);
        // Stores this binding on the root, which here is the RecyclerView itself.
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
