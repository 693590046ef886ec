/*
 * Binds one ERP detail row: the constructor finds the root, avatar, name and type views by their
 * binding tags and clears those tags. setErpDetail and invalidateAll each set a dirty bit and
 * schedule a rebind; executeBindings then loads the avatar through ImageLoader and sets the name
 * and type text from the bean.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.ErpDetailBean;
import com.norlaro.exam.widget.RoundRecImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import image.ImageLoader;

/**
 * Binds the ERP detail, taking the avatar, name and type from the erpDetail variable.
 */
public final class AdapterErpDetailBinding extends ErpDetailBaseBinding {
    /**
     * Slot 1; loaded from erpDetail.avatars on each pass that sees a dirty bit.
     */
    public final RoundRecImageView avatar;
    /**
     * Bit value 1 means erpDetail was set, and 2 means everything is invalid. Mask 3 catches
     * either.
     */
    public long dirtyFlags = -1;
    public final TextView name;
    public final TextView type;

    public AdapterErpDetailBinding(View view, DataBindingComponent dataBindingComponent) {
        // There is no id map, so all 4 views are found by binding tags: 0 root, 1 avatar, 2 name,
        // 3 type.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null);
        super(view, dataBindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        RoundRecImageView roundRecImageView = (RoundRecImageView) bindings[1];
        this.avatar = roundRecImageView;
        // Each bound view's tag is cleared after lookup so the binding marker does not stay on the
        // view.
        roundRecImageView.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.name = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[3];
        this.type = textView2;
        textView2.setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding return this object for the row view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String typeText;
        String nameText;
        String avatarUrl;
        long dirty;
        synchronized (this) {
            // Read and cleared in one locked step, so a set during binding leaves its bit for the
            // next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so all three views below come from the same bean even if setErpDetail runs
        // during the pass.
        ErpDetailBean erpDetailBean = this.erpDetail;
        // A null erpDetail still updates all three views, each with null.
        if ((dirty & 3) == 0 || erpDetailBean == null) {
            typeText = null;
            nameText = null;
            avatarUrl = null;
        } else {
            nameText = erpDetailBean.name;
            avatarUrl = erpDetailBean.avatars;
            typeText = erpDetailBean.type;
        }
        // Example: the constructor leaves 2, then setErpDetail ORs in 1 to give 3. Since 3 & 3 is
        // nonzero, all three views are set.
        if ((dirty & 3) != 0) {
            // All three are set inside one check, so the avatar, name and type show the same bean.
            ImageLoader.load(this.avatar, avatarUrl);
            TextViewBindingAdapter.setText(this.name, nameText);
            TextViewBindingAdapter.setText(this.type, typeText);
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
            // Assigning 2 drops a pending bit 1, which loses nothing since the full rebind still
            // reads erpDetail.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setErpDetail(ErpDetailBean erpDetailBean) {
        // Stored before the flag is set, so a pass that sees the bit also sees the new bean.
        this.erpDetail = erpDetailBean;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Observers hear of the change before the rebind is scheduled.
        notifyPropertyChanged(3);
        requestRebind();
    }
}
