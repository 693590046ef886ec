/*
 * Binds an EnterpriseBean to a layout of four text views plus an included title layout, keeping
 * dirty bits in dirtyFlags. The constructor unpacks six view slots, tags the root with this
 * binding and calls invalidateAll, which marks a full rebind and passes it on to the title
 * binding. setEnterprise stores the bean, sets bit 0x1 and requests a rebind. executeBindings
 * later takes and clears the bits, copies the bean's strings into the text views when bit 0x1 or
 * 0x2 is set, and always ends by running the title binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.EnterpriseBean;

import databinding.TitleBaseBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EnterpriseBinding extends EnterpriseBindingBase {
    /**
     * Bit 0x1 means the enterprise bean changed and bit 0x2 means a full rebind was requested.
     * executeBindings acts when either is set (mask 0x3), and every read and write happens under
     * the instance lock.
     */
    public long dirtyFlags;

    public final TitleBaseBinding titleBinding;
    public final TextView tvOffset;
    public final TextView tvTitle;
    public final TextView tvAddress;
    public final TextView tvPhone;

    /**
     * Six slots: 0 is the root LinearLayout, 1 to 4 are the text views, and 5 is the included
     * title_base layout, the only include registered here.
     */
    public static final IncludedLayouts viewIdMap;

    static {
        viewIdMap = new IncludedLayouts(6);
        viewIdMap.setIncludes(new String[]{"title_base"}, new int[]{5},
                new int[]{R.layout.title_base});
    }

    public EnterpriseBinding(View view,
                             DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, viewIdMap, null));
    }

    private EnterpriseBinding(DataBindingComponent bindingComponent, View root,
                              Object[] IViewsDoNotNeedBinding) {
        super(root, bindingComponent);
        dirtyFlags = -1L;
        // Slot 5 holds the nested binding of the included title layout, which records this binding
        // as its container.
        titleBinding = (TitleBaseBinding) IViewsDoNotNeedBinding[5];
        if (titleBinding != null) {
            titleBinding.mContainingBinding = this;
        }
        ((LinearLayout) IViewsDoNotNeedBinding[0]).setTag(null);
        tvOffset = (TextView) IViewsDoNotNeedBinding[1];
        tvOffset.setTag(null);
        tvTitle = (TextView) IViewsDoNotNeedBinding[2];
        tvTitle.setTag(null);
        tvAddress = (TextView) IViewsDoNotNeedBinding[3];
        tvAddress.setTag(null);
        tvPhone = (TextView) IViewsDoNotNeedBinding[4];
        tvPhone.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets it be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Runs last, so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are checked under the lock; the title binding is asked only
            // when they are clear.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone still passes
            // the 0x3 mask, so the enterprise texts are rebound anyway.
            dirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field-change callbacks never trigger a rebind.
        return false;
    }

    @Override
    public final void setEnterprise(EnterpriseBean enterprise) {
        // Null is accepted; the next pass then sets all four texts to null.
        this.enterprise = enterprise;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting happen in one locked step, so a setter that runs after this
            // point sets its bit again and is handled by the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EnterpriseBean enterprise = this.enterprise;
        java.lang.String enterpriseOffset = null;
        java.lang.String enterpriseAddress = null;
        java.lang.String enterpriseTitle = null;
        java.lang.String enterprisePhone = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the four locals stay null, and the text views are cleared.
            if (enterprise != null) {
                // read enterprise.offset
                enterpriseOffset = enterprise.offset;
                // read enterprise.address
                enterpriseAddress = enterprise.address;
                // read enterprise.tab
                enterpriseTitle = enterprise.tab;
                // read enterprise.phone
                enterprisePhone = enterprise.phone;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvOffset, enterpriseOffset);
            // The bean's tab field feeds tvTitle.
            TextViewBindingAdapter.setText(this.tvTitle, enterpriseTitle);
            TextViewBindingAdapter.setText(this.tvAddress, enterpriseAddress);
            TextViewBindingAdapter.setText(this.tvPhone, enterprisePhone);
        }
        // Runs the included title binding after this layout's own views, whether or not any bit
        // was set.
        executeBindingsOn(titleBinding);
    }
}
