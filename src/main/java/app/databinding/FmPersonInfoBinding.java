/*
 * Binds the personal menu layout. The three menu rows are looked up once by id and handed to the
 * base class, and the user info is stored but never written to a view. setUserInfo and
 * invalidateAll mark dirtyFlags and ask for a rebind. executeBindings only clears those flags, so
 * hasPendingBindings turns false after each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.UserInfoBean;

/**
 * The personal menu: certificate, exam certificates and exam records. The user info is kept but
 * shows in no view.
 */
public final class FmPersonInfoBinding extends UserMenuBinding {
    /**
     * Maps each row's view id to its slot in the bindings array, which starts at slot 1 because
     * slot 0 holds the outer LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_certify_detail, 1);
        sViewsWithIds.put(R.id.ll_exam_certify, 2);
        sViewsWithIds.put(R.id.ll_exam_record, 3);
    }

    public long dirtyFlags;

    public FmPersonInfoBinding(View root, DataBindingComponent bindingComponent) {
        // 4 is the number of slots: the outer layout plus the three rows.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FmPersonInfoBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets this binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int variableId, Object data, int fieldId) {
        // No observable field is watched, so a change inside a bean never triggers a rebind.
        return false;
    }

    @Override
    public final void setUserInfo(UserInfoBean bean) {
        this.userInfo = bean;
        // The flag is set under this object's lock, the same lock that hasPendingBindings,
        // invalidateAll and executeBindings use.
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
