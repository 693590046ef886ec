/*
 * Binds an ExamBean to an exam row, writing its title, an exam line and a duration line, with each
 * of the last two led by a fixed prefix. Tagged views fill slots 1 to 3, and the button layout and
 * its text are found by id into slots 4 and 5 and handed to the superclass. setExam() and
 * invalidateAll() set dirty bits and request a rebind. executeBindings() takes and clears the bits
 * and writes the three texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.ExamBean;

public final class ExamItemBindingImpl2 extends app.databinding.ExamItemBinding2 {
    /**
     * Id-to-slot map for the two views that carry no bound value: the button layout and its text.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layout_btn, 4);
        VIEW_IDS.put(R.id.tv_btn, 5);
    }

    public final TextView tvTitle;
    public long dirtyFlags = -1L;

    public ExamItemBindingImpl2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots, one past the highest index 5.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ExamItemBindingImpl2(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        // Slot 3 becomes tvExam and slot 2 becomes tvTime, so the superclass argument order does
        // not follow slot order.
        super(bindingComponent, root, (LinearLayout) objs[4], (TextView) objs[5], (TextView) objs[3], (TextView) objs[2]);
        ((LinearLayout) objs[0]).setTag(null);
        this.tvTitle = (TextView) objs[1];
        this.tvTitle.setTag(null);
        // tvExam and tvTime were stored by the superclass constructor; only their binding tags are
        // cleared here.
        this.tvExam.setTag(null);
        this.tvTime.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setExam(ExamBean bean) {
        this.exam = bean;
        synchronized (this) {
            // Bit 1 marks the bean as changed. OR keeps a pending bit 2 set by invalidateAll().
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment: bit 2 alone already makes executeBindings() rewrite all three
            // texts, so a pending bit 1 need not be kept.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object bean, int i2) {
        // No fields are observed, so changes inside the bean show only after setExam() or
        // invalidateAll().
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Locked read-and-clear, so a concurrent setExam() is not lost but handled by a later
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ExamBean bean = this.exam;
        String exam1 = null;
        // Mask 3 catches bit 1 from setExam and bit 2 from invalidateAll(). For example, flags of 1 give
        // changed = 1 and all three texts are rewritten.
        long changed = dirtyFlags & 3L;
        String str2;
        String examText;
        if (changed != 0L) {
            String time;
            String dynamicTitle;
            if (bean != null) {
                exam1 = bean.exam;
                time = bean.time;
                dynamicTitle = bean.title;
            } else {
                // With a null bean, the two fixed labels are still joined, each with a
                // null value.
                time = null;
                dynamicTitle = null;
            }
            examText = "题目：" + exam1;
            str2 = "时长：" + time;
            // exam1 is reused: it held the exam value for the label and now carries the title for
            // tvTitle.
            exam1 = dynamicTitle;
        } else {
            examText = null;
            str2 = null;
        }
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, exam1);
            TextViewBindingAdapter.setText(this.tvExam, examText);
            TextViewBindingAdapter.setText(this.tvTime, str2);
        }
    }
}
