/*
 * Binds one exam item by mapping seven slots from the item layout. When an ExamBean is set, it
 * loads the bean's picture into the picture view and writes its name. setExam() and
 * invalidateAll() set bits in dirtyFlags and request a rebind. executeBindings() takes and clears
 * the bits under the lock and, if either bit was set, rewrites both views. The status, button and
 * status text views are only looked up, never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.ExamBean;

import app.common.util.CommonUtils;

public final class ExamItemBindingImpl extends ExamItemBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_status, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.layout_btn, 5);
        sViewsWithIds.put(R.id.tv_btn, 6);
    }

    public final TextView tvName;
    /**
     * Starts at -1 and is overwritten to 2 by the constructor's invalidateAll().
     */
    public long dirtyFlags;

    public ExamItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, ExamItemBindingImpl.sViewsWithIds));
    }

    /**
     * Slots 1 and 2 are not in sViewsWithIds; they are the picture and name views written in executeBindings(),
     * and their tags are cleared below.
     */
    private ExamItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.ivPic.setTag(null);
        final LinearLayout llTitle = (LinearLayout) bindings[0];
        llTitle.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int variableId, Object data, int fieldId) {
        return false;
    }

    @Override
    public final void setExam(ExamBean examBean) {
        // The bean is stored before bit 0x1 is set, so executeBindings() reads the new exam.
        this.exam = examBean;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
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
            // Bit 0x2 requests a full rebind; executeBindings() checks bits 0x1 and 0x2 together.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setExam() that arrives mid-pass sets new bits and
            // schedules another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        final ExamBean exam = this.exam;
        String pic = null;
        String name = null;
        // Example: this gives 2 & 0x3 = 2 after construction and 1 & 0x3 = 1 after setExam(), so
        // both cases rewrite the views. With no exam set, name and pic stay null and those nulls
        // are passed on.
        final long dirtyFlags2 = (dirtyFlags & 0x3L);
        if (dirtyFlags2 != 0L && exam != null) {
            name = exam.name;
            pic = exam.pic_url;
        }
        if (dirtyFlags2 != 0L) {
            CommonUtils.loadRoundedImage(this.ivPic, pic);
            TextViewBindingAdapter.setText(this.tvName, name);
        }
    }
}
