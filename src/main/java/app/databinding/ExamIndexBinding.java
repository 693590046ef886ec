/*
 * Binds an ExamIndexBean to three TextViews. The screen's other views (two indicators, two
 * ViewPager2 pagers and a few header views) go to the base class and are not touched by binding.
 * setExamIndex stores the bean and marks bit 0x1, invalidateAll marks bit 0x2, and executeBindings
 * clears the flags under the lock and writes type, count and score. The score is an int and is
 * turned into text, so it shows as a number string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.ExamIndexBean;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ExamIndexBinding extends ExamIndexBindingBase {

    /**
     * The slot numbers here match the casts in the constructor. Slots 1 to 3 are the tagged score,
     * count and type views, which are not in this table.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_notice, 4);
        sViewsWithIds.put(R.id.tv_notice_num, 5);
        sViewsWithIds.put(R.id.iv_exam, 6);
        sViewsWithIds.put(R.id.magic_indicator_train, 7);
        sViewsWithIds.put(R.id.tv_train_more, 8);
        sViewsWithIds.put(R.id.vp_fragment_train, 9);
        sViewsWithIds.put(R.id.magic_indicator_exam, 10);
        sViewsWithIds.put(R.id.vp_fragment_exam, 11);
    }

    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full refresh. Starting at -1 leaves every bit set
     * until invalidateAll() runs.
     */
    public long mDirtyFlags = -1L;
    public final TextView tvScore;
    public final TextView tvCount;
    public final TextView tvType;

    public ExamIndexBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Twelve slots: the root, three tagged TextViews and eight views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ExamIndexBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[4], (ImageView) bindings[6], (MagicIndicator) bindings[10],
                (MagicIndicator) bindings[7], (TextView) bindings[5], (TextView) bindings[8], (ViewPager2) bindings[11],
                (ViewPager2) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        tvScore = (TextView) bindings[1];
        tvScore.setTag(null);
        tvCount = (TextView) bindings[2];
        tvCount.setTag(null);
        tvType = (TextView) bindings[3];
        tvType.setTag(null);
        // Registering on the root and then invalidating leaves a full refresh pending, so the
        // texts are written on the first pass even with no bean.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. 0x2 alone still passes
            // the 0x3 test in executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setExamIndex(ExamIndexBean examIndex) {
        this.examIndex = examIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setExamIndex call during the
            // write-out sets 0x1 again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String examIndexTypeName = null;
        String examIndexCountName = null;
        String tvScoreJavaLangStringExamIndexScore = null;
        ExamIndexBean examIndex = this.examIndex;
        // Stays 0 when the bean is null, so tvScore shows "0" while count and type are cleared to
        // null. With a score of 85, the text becomes "85".
        int examIndexScore = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (examIndex != null) {
                // read examIndex.type
                examIndexTypeName = examIndex.type;
                // read examIndex.count
                examIndexCountName = examIndex.count;
                // read examIndex.score
                examIndexScore = examIndex.score;
            }

            // read String.valueOf(examIndex.score)
            tvScoreJavaLangStringExamIndexScore = String.valueOf(examIndexScore);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Score, count and type are written together, so a new bean always refreshes all three
            // views.
            TextViewBindingAdapter.setText(this.tvScore, tvScoreJavaLangStringExamIndexScore);
            TextViewBindingAdapter.setText(this.tvCount, examIndexCountName);
            TextViewBindingAdapter.setText(this.tvType, examIndexTypeName);
        }
    }
}
