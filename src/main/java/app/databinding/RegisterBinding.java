/*
 * Wires a 17-slot layout into typed fields plus an included white title layout, with no data
 * expressions of its own. The constructor passes fourteen slots to the base class, keeps the
 * button in a local, links the included title binding, tags the root and requests a first rebind.
 * invalidateAll marks this binding dirty and passes it on to the title binding. executeBindings
 * clears the bits and then runs the title binding, so hasPendingBindings stays true while either
 * binding has work left.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.norlaro.exam.R;

import databinding.TitleBaseWhiteBinding;

public final class RegisterBinding extends RegisterBindingBase {
    public long dirtyFlags;

    public final TitleBaseWhiteBinding titleBinding;

    /**
     * Slot 1 is the included title_base_white layout, slots 2 to 16 come from the id map, and slot
     * 0 is the root LinearLayout.
     */
    public static final IncludedLayouts viewIdInflater;
    public static final SparseIntArray viewIdMap;

    static {
        viewIdInflater = new IncludedLayouts(17);
        viewIdInflater.setIncludes(new String[]{"title_base_white"}, new int[]{1},
                new int[]{R.layout.title_base_white});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scrollview, 2);
        viewIdMap.put(R.id.iv_add_certify, 3);
        viewIdMap.put(R.id.tv_certificate_time, 4);
        viewIdMap.put(R.id.tv_job_position, 5);
        viewIdMap.put(R.id.tv_select_enterprise, 6);
        viewIdMap.put(R.id.tv_enterprise_address, 7);
        viewIdMap.put(R.id.tv_enterprise_type, 8);
        viewIdMap.put(R.id.tv_tab, 9);
        viewIdMap.put(R.id.et_name, 10);
        viewIdMap.put(R.id.et_phone_no, 11);
        viewIdMap.put(R.id.et_code, 12);
        viewIdMap.put(R.id.tv_get_code, 13);
        viewIdMap.put(R.id.et_pwd1, 14);
        viewIdMap.put(R.id.et_pwd2, 15);
        viewIdMap.put(R.id.btn_regist, 16);
    }

    public RegisterBinding(View view,
                           DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, viewIdInflater, viewIdMap));
    }

    private RegisterBinding(DataBindingComponent bindingComponent, View root,
                            Object[] IViewsDoNotNeedBinding) {
        // Arguments follow the base constructor's order, not slot order: code 12, name 10, phone
        // 11, passwords 14 and 15, certify image 3, scroll view 2, certificate time 4, address 7,
        // type 8, get-code 13, job position 5, select enterprise 6, tab 9.
        super(bindingComponent, root, (EditText) IViewsDoNotNeedBinding[12], (EditText) IViewsDoNotNeedBinding[10], (EditText) IViewsDoNotNeedBinding[11], (EditText) IViewsDoNotNeedBinding[14], (EditText) IViewsDoNotNeedBinding[15], (ImageView) IViewsDoNotNeedBinding[3], (NestedScrollView) IViewsDoNotNeedBinding[2], (TextView) IViewsDoNotNeedBinding[4], (TextView) IViewsDoNotNeedBinding[7], (TextView) IViewsDoNotNeedBinding[8]
                , (TextView) IViewsDoNotNeedBinding[13], (TextView) IViewsDoNotNeedBinding[5], (TextView) IViewsDoNotNeedBinding[6], (TextView) IViewsDoNotNeedBinding[9]);
        dirtyFlags = -1L;
        Button btnRegist = (Button) IViewsDoNotNeedBinding[16];
        // The include in slot 1 yields a nested binding, which records this binding as its
        // container.
        titleBinding = (TitleBaseWhiteBinding) IViewsDoNotNeedBinding[1];
        if (titleBinding != null) {
            titleBinding.mContainingBinding = this;
        }
        ((LinearLayout) IViewsDoNotNeedBinding[0]).setTag(null);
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
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Here the full-rebind value is 0x1. executeBindings ignores the bits, so only being
            // nonzero matters.
            dirtyFlags = 0x1L;
        }
        titleBinding.invalidateAll();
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
        // The title binding runs after the flags are cleared, on every pass.
        executeBindingsOn(titleBinding);
    }
}
