/*
 * Binds a video page layout made of an included white title bar, a button, a MyJzvdStd player and
 * two text views, and passes most of them up to VideoBinding. It uses two dirty bits: bit 2 for a
 * full invalidation and bit 1 when the included title binding reports a change. Each pass clears
 * both bits and then runs the title bar's own bindings, because this binding binds no values of
 * its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.widget.customjzvd.MyJzvdStd;

import databinding.TitleBaseWhiteBinding;

public final class VideoPlayBinding extends VideoBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    static {
        // Six slots: 0 is the root, 1 the included title layout, and 2 to 5 the views listed in
        // viewIds.
        IncludedLayouts includedLayouts = new IncludedLayouts(6);
        includes = includedLayouts;
        String[] layouts = {"title_base_white"};
        int[] indexes = {1};
        int[] layoutIds = {R.layout.title_base_white};
        includedLayouts.setIncludes(layouts, indexes, layoutIds);
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_ok, 2);
        sparseIntArray.put(R.id.videoplayer, 3);
        sparseIntArray.put(R.id.tv_name, 4);
        sparseIntArray.put(R.id.tv_desc, 5);
    }

    public VideoPlayBinding(View view, DataBindingComponent dataBindingComponent) {
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includes, viewIds);
        super(dataBindingComponent, view, (Button) bindings[2], (TitleBaseWhiteBinding) bindings[1], (TextView) bindings[4], (MyJzvdStd) bindings[3]);
        TextView textView = (TextView) bindings[5];
        ViewDataBinding viewDataBinding = this.titleInclude;
        if (viewDataBinding != null) {
            // Links the included binding back to this one so its rebind requests are routed here.
            viewDataBinding.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.titleInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Also invalidates the title bar, so the next pass rebinds it fully.
        this.titleInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the included title binding, is observed; any other id reports no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTitleInclude((TitleBaseWhiteBinding) obj, fieldId);
    }

    /**
     * Example: fieldId 0 sets bit 1 and returns true, which asks for a rebind; fieldId 3 returns
     * false and leaves the flags alone.
     */
    private boolean onChangeTitleInclude(TitleBaseWhiteBinding titleBaseWhiteBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
