/*
 * Binds the forgotten-password screen: the constructor maps the layout into eight slots, hands the
 * phone, code and password fields and the get-code text to FormBinding, and keeps the included
 * white title bar. Its own state is one dirty bit; each pass, pending check and invalidation also
 * reaches the title binding so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;

import databinding.TitleBaseWhiteBinding;

/**
 * Binds the forgotten-password form. Only the included title bar has binding state; the form fields carry
 * none.
 */
public final class AcForgetPwdBinding extends FormBinding {
    /**
     * Registers title_base_white as an include placed in slot 1, so mapBindings returns its
     * binding object there rather than a view.
     */
    public static final IncludedLayouts includes;
    /**
     * Maps each form view id to its slot; mapBindings uses it to place views that carry no binding
     * tag.
     */
    public static final SparseIntArray viewIds;
    /**
     * A single bit, where value 1 means all invalid. The initial -1 is overwritten by
     * invalidateAll before the constructor returns.
     */
    public long dirtyFlags = -1;
    /**
     * Kept so this binding can forward invalidation, pending checks and binding passes to the
     * title.
     */
    public final TitleBaseWhiteBinding titleBar;

    static {
        // There are 8 slots: 0 is the root, 1 the included title, and 2 to 7 the form views below.
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        includes = includedLayouts;
        String[] layouts = {"title_base_white"};
        int[] indexes = {1};
        int[] layoutIds = {R.layout.title_base_white};
        includedLayouts.setIncludes(layouts, indexes, layoutIds);
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.et_phone_num, 2);
        sparseIntArray.put(R.id.et_verify_code, 3);
        sparseIntArray.put(R.id.tv_get_verify_code, 4);
        sparseIntArray.put(R.id.et_pwd1, 5);
        sparseIntArray.put(R.id.et_pwd2, 6);
        sparseIntArray.put(R.id.btn_commit, 7);
    }

    public AcForgetPwdBinding(View view, DataBindingComponent dataBindingComponent) {
        // Must run before anything reads the slots; each later cast assumes the slot numbers set
        // in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includes, viewIds);
        // Slot order differs from id order here (phone 2, first password 5, code 3, get-code text
        // 4), matching the base constructor's parameter order.
        super(dataBindingComponent, view, (EditText) bindings[2], (EditText) bindings[5], (EditText) bindings[3], (TextView) bindings[4]);
        Button button = (Button) bindings[7];
        EditText editText = (EditText) bindings[6];
        TitleBaseWhiteBinding titleBaseWhiteBinding = (TitleBaseWhiteBinding) bindings[1];
        this.titleBar = titleBaseWhiteBinding;
        ViewDataBinding viewDataBinding = titleBaseWhiteBinding;
        if (viewDataBinding != null) {
            // Linking back lets a change inside the title request a rebind through this binding.
            viewDataBinding.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock means a concurrent invalidateAll sets its bit after this
            // point and is seen by the next pass.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included title has work left.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The included title is invalidated too, so both rebind on the next pass.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // There are no observed fields, so no change is ever handled here.
        return false;
    }
}
