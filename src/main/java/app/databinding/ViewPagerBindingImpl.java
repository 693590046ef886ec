/*
 * Fills the pager binding from its layout. mapBindings() builds a three-slot array with the root
 * in slot 0, and the constructor passes the indicator and pager up to ViewPagerIndicatorBinding.
 * invalidateAll() sets the one flag bit and requests a rebind, and hasPendingBindings() reports it
 * until the next pass clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norlaro.exam.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Looks up the indicator in slot 1 and the pager in slot 2; no variables are bound, so executeBindings() only
 * clears the flag.
 */
public final class ViewPagerBindingImpl extends ViewPagerIndicatorBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_indicator, 1);
        sViewsWithIds.put(R.id.vp_fragment, 2);
    }

    public long dirtyFlags;

    public ViewPagerBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, ViewPagerBindingImpl.sViewsWithIds));
    }

    private ViewPagerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MagicIndicator) bindings[1], (ViewPager2) bindings[2]);
        // The -1 is replaced by 1 when the constructor calls invalidateAll().
        this.dirtyFlags = -1L;
        final LinearLayout llBase = (LinearLayout) bindings[0];
        llBase.setTag(null);
        // Registers this binding on the root under R.id.dataBinding so
        // DataBindingUtil.getBinding() can find it from the view.
        root.setTag(R.id.dataBinding, this);
        // Ending the constructor with invalidateAll() leaves pending work until executeBindings() runs.
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int variableId, Object data, int fieldId) {
        // False means a field change never triggers a rebind; this binding tracks no observable
        // fields.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
