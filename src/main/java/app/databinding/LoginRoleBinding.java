/*
 * Binds a layout whose only data-driven view is the text view in slot 1, which shows
 * TextBean.getLogin_text as a Spanned. The constructor resolves eight slots, hands the radio group
 * and that text view to the base class, tags the root and requests a first rebind. setTextBean
 * stores the bean, sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits,
 * then reapplies the text when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.TextBean;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LoginRoleBinding extends TextChoiceBinding {
    /**
     * Bit 0x1 means the text bean changed and bit 0x2 means a full rebind; the text is reapplied
     * when either is set.
     */
    public long dirtyFlags;

    /**
     * Slots 2 to 7 are found by view id. Slot 0 is the root and slot 1 is the bound text view,
     * which is not in this map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.iv_topimg, 2);
        viewIdMap.put(R.id.rg_enter, 3);
        viewIdMap.put(R.id.rb_supervise, 4);
        viewIdMap.put(R.id.rb_enterprise, 5);
        viewIdMap.put(R.id.rb_admin, 6);
        viewIdMap.put(R.id.btn_commit, 7);
    }

    public LoginRoleBinding(View view,
                            DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    private LoginRoleBinding(DataBindingComponent bindingComponent, View root,
                             Object[] IViewsDoNotNeedBinding) {
        // Only slot 3 (radio group) and slot 1 (text view) go to the base class; the other views
        // end up in locals.
        super(bindingComponent, root, (RadioGroup) IViewsDoNotNeedBinding[3], (TextView) IViewsDoNotNeedBinding[1]);
        dirtyFlags = -1L;
        Button btnCommit = (Button) IViewsDoNotNeedBinding[7];
        ImageView ivTopimg = (ImageView) IViewsDoNotNeedBinding[2];
        RadioButton rbAdmin = (RadioButton) IViewsDoNotNeedBinding[6];
        RadioButton rbEnterprise = (RadioButton) IViewsDoNotNeedBinding[5];
        RadioButton rbSupervise = (RadioButton) IViewsDoNotNeedBinding[4];
        ((LinearLayout) IViewsDoNotNeedBinding[0]).setTag(null);
        // The text view that executeBindings writes to has its tag cleared, like the root's.
        textView.setTag(null);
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
            // This assigns rather than ORs, but 0x2 still passes the 0x3 mask, so a pending bean
            // change is still applied.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTextBean(TextBean textBean) {
        // A null bean is allowed and leads to null text on the next pass.
        this.textBean = textBean;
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
            dirtyFlags = this.dirtyFlags;
            // Reading and resetting happen in one locked step, so a bit set afterwards waits for
            // the next pass.
            this.dirtyFlags = 0;
        }
        TextBean textBean = this.textBean;
        Spanned loginText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (textBean != null) {
                // read textBean.loginText
                loginText = textBean.getLogin_text();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The Spanned is passed as a CharSequence, so its styling spans reach the view. A null
            // bean gives null text.
            TextViewBindingAdapter.setText(this.textView, loginText);
        }
    }
}
