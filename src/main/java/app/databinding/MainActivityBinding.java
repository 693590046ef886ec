/*
 * Binds the main screen: a view pager and a radio group of four tab buttons, with no bound data.
 * The constructor looks the views up through an id table, hands them to MainTabsBinding and calls
 * invalidateAll. executeBindings then only clears the single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norlaro.exam.R;

public final class MainActivityBinding extends MainTabsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are keyed by view id. Slot 0 is the root, so seven slots are requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_fragment, 1);
        sViewsWithIds.put(R.id.rg_tabs, 2);
        sViewsWithIds.put(R.id.rb_homepage, 3);
        sViewsWithIds.put(R.id.rb_mycourse, 4);
        sViewsWithIds.put(R.id.rb_rank, 5);
        sViewsWithIds.put(R.id.rb_mine, 6);
    }

    public MainActivityBinding(@NonNull View root, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // the views are mapped before the superclass receives them
    private MainActivityBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The arguments follow MainTabsBinding's constructor order, not slot order. Slot 3
        // (rb_homepage) goes to rbHomepage, slot 6 to rbMine, slot 4 to rbMycourse, slot 5 to
        // rbRank, slot 2 to rgTabs and slot 1 to vpFragment.
        super(bindingComponent, root, (RadioButton) bindings[3], (RadioButton) bindings[6],
                (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioGroup) bindings[2],
                (ViewPager2) bindings[1]);
        LinearLayout view0 = (LinearLayout) bindings[0];
        view0.setTag(null);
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
