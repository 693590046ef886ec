/*
 * Wires a nine-slot layout into typed view fields and an included white title layout, with no data
 * expressions of its own. The constructor passes six slots to the base class in its parameter
 * order, links the included title binding, tags the root and requests a first rebind.
 * invalidateAll and hasPendingBindings both reach the title binding. executeBindings only clears
 * the dirty bits before running the title binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.norlaro.exam.R;

import databinding.TitleBaseWhiteBinding;

public final class ExamPagerBinding extends ExamPagerBindingBase {
    public long dirtyFlags;

    public final TitleBaseWhiteBinding titleBinding;

    /**
     * Slot 1 holds the included title_base_white layout, the id map below fills slots 2 to 8, and
     * slot 0 is the root LinearLayout.
     */
    public static final IncludedLayouts viewIdInflater;
    public static final SparseIntArray viewIdMap;

    static {
        viewIdInflater = new IncludedLayouts(9);
        viewIdInflater.setIncludes(new String[]{"title_base_white"}, new int[]{1},
                new int[]{R.layout.title_base_white});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_cur_position, 2);
        viewIdMap.put(R.id.tv_total, 3);
        viewIdMap.put(R.id.tv_timer, 4);
        viewIdMap.put(R.id.ll_answer_sheet, 5);
        viewIdMap.put(R.id.vp_fragment, 6);
        viewIdMap.put(R.id.btn_up, 7);
        viewIdMap.put(R.id.btn_next, 8);
    }

    public ExamPagerBinding(View view,
                            DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, viewIdInflater, viewIdMap));
    }

    private ExamPagerBinding(DataBindingComponent bindingComponent, View root,
                             Object[] IViewsDoNotNeedBinding) {
        // Slots are listed in the base constructor's parameter order, not slot order: next 8, up
        // 7, current position 2, timer 4, total 3, pager 6.
        super(bindingComponent, root, (Button) IViewsDoNotNeedBinding[8], (Button) IViewsDoNotNeedBinding[7], (TextView) IViewsDoNotNeedBinding[2], (TextView) IViewsDoNotNeedBinding[4]
                , (TextView) IViewsDoNotNeedBinding[3], (ViewPager2) IViewsDoNotNeedBinding[6]);
        dirtyFlags = -1L;
        TextView llAnswerSheet = (TextView) IViewsDoNotNeedBinding[5];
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
            // 0x2 marks a full rebind. executeBindings does not inspect the bits, so any nonzero
            // value has the same effect.
            dirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setActions() {
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The title binding is rebound on every pass, as this binding has no views of its own to
        // update.
        executeBindingsOn(titleBinding);
    }
}
