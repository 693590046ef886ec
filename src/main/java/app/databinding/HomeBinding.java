/*
 * Binds the home screen layout, which has no bound data. The constructor finds views through an id
 * table, passes them to its base class and marks itself dirty. executeBindings only clears the
 * single dirty bit, so a rebind pass does no view work. hasPendingBindings reports true while the
 * flags are nonzero: invalidateAll sets them and executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.norlaro.exam.R;

public final class HomeBinding extends HomeBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is left for
        // the root layout, which is why ten slots are requested for nine ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_notice, 1);
        sViewsWithIds.put(R.id.tv_notice_num, 2);
        sViewsWithIds.put(R.id.bgabanner, 3);
        sViewsWithIds.put(R.id.tv_law, 4);
        sViewsWithIds.put(R.id.tv_standard, 5);
        sViewsWithIds.put(R.id.tv_notice, 6);
        sViewsWithIds.put(R.id.iv_exam, 7);
        sViewsWithIds.put(R.id.tv_enterprise_more, 8);
        sViewsWithIds.put(R.id.rcv_enterprise, 9);
    }

    public HomeBinding(@NonNull View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // the views are mapped before the superclass receives them
    private HomeBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Each slot is cast to the widget type of the id registered for it: slot 3 holds the
        // banner and slot 9 the RecyclerView. A changed table entry must be matched here, or the
        // cast throws at runtime.
        super(bindingComponent, root, (BGABanner) bindings[3], (FrameLayout) bindings[1],
                (ImageView) bindings[7], (RecyclerView) bindings[9], (TextView) bindings[8],
                (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[2],
                (TextView) bindings[5]);
        LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);
        // Stores this binding on the root under the data-binding tag, so it can be looked up from
        // that view later.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() runs last and replaces the all-ones initial flags with 0x1.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
