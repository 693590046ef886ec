/*
 * Binds an ExamResultBean to eight TextViews on a result screen: rank, score, time, sure, message
 * and three certificate texts. setResult stores the bean and sets bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings, run after requestRebind, clears the flags under the lock and, if
 * either bit was set, reads every field and writes all eight views at once. The title bar, back
 * button, bottom bar, certificate layout and answer-card list are only handed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.ExamResultBean;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ExamResultBinding extends AbstractExamResultBinding {

    /**
     * Slots 9 to 18 come from this id table. Slots 1 to 8 are tagged TextViews that
     * executeBindings writes.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 9);
        sViewsWithIds.put(R.id.title_tv, 10);
        sViewsWithIds.put(R.id.back_iv, 11);
        sViewsWithIds.put(R.id.ll_top, 12);
        sViewsWithIds.put(R.id.layout_nor_result, 13);
        sViewsWithIds.put(R.id.layout_cert, 14);
        sViewsWithIds.put(R.id.layout_answer_card, 15);
        sViewsWithIds.put(R.id.rv, 16);
        sViewsWithIds.put(R.id.layout_bottom, 17);
        sViewsWithIds.put(R.id.btn_ok, 18);
    }

    public long mDirtyFlags = -1L;
    public final TextView tvScore;
    public final TextView tvTime;
    public final TextView tvSure;
    public final TextView tvExamCertTitle;
    public final TextView tvExamCertContent;
    public final TextView tvExamCertTime;

    public ExamResultBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Nineteen slots: the RelativeLayout root in slot 0, eight tagged TextViews and ten views
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ExamResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 become the base class's tvRank and tvMsg fields. Those fields exist only
        // once super returns, so their tags are cleared in the lines below.
        super(bindingComponent, root, (ImageView) bindings[11], (Button) bindings[18], (LinearLayout) bindings[17],
                (LinearLayout) bindings[14], (TextView) bindings[3], (RecyclerView) bindings[16],
                (TextView) bindings[10], (TextView) bindings[2]);
        tvRank.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        tvScore = (TextView) bindings[1];
        tvScore.setTag(null);
        tvTime = (TextView) bindings[4];
        tvTime.setTag(null);
        tvSure = (TextView) bindings[5];
        tvSure.setTag(null);
        tvExamCertTitle = (TextView) bindings[6];
        tvExamCertTitle.setTag(null);
        tvExamCertContent = (TextView) bindings[7];
        tvExamCertContent.setTag(null);
        tvExamCertTime = (TextView) bindings[8];
        tvExamCertTime.setTag(null);
        tvMsg.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit. setResult adds 0x1, and executeBindings() rebinds on either.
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
    public final void setResult(ExamResultBean result) {
        this.result = result;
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
        // The flags are copied and zeroed under the lock, so a setResult call made while the views
        // are being written sets 0x1 again and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String examCertTitle = null;
        java.lang.String examCertContent = null;
        java.lang.String examCertTime = null;
        // Read once into a local so every field below comes from the same bean, even if setResult
        // replaces it during the pass.
        ExamResultBean result = this.result;
        java.lang.String resultScore = null;
        java.lang.String javaLangStringTvRankResult = null;
        java.lang.String resultRand = null;
        java.lang.String resultTime = null;
        java.lang.String resultSure = null;
        java.lang.String resultMsg = null;
        // Bit 0x1 from setResult or bit 0x2 from invalidateAll passes this test. For example, 0x2
        // & 0x3 is 2, so a full refresh rebinds even without a new bean.
        if ((dirtyFlags & 0x3L) != 0) {
            if (result != null) {
                // read result.rand
                resultRand = result.rand;
                // read result.score
                resultScore = result.score;
                // read result.time
                resultTime = result.time;
                // read result.sure
                resultSure = result.sure;
                // read result.msg
                resultMsg = result.msg;
                // read result.getExamCertContent()
                examCertContent = result.getExamCertContent();
                // read result.getExamCertTime()
                examCertTime = result.getExamCertTime();
                // read result.getExamCertTitle()
                examCertTitle = result.getExamCertTitle();
            }

            // read ("当前排名:") + (result.rand)
            javaLangStringTvRankResult = "当前排名:" + resultRand;
        }
        // The rank text is a fixed prefix followed by rand. Java string concatenation turns a null
        // rand, or a null bean, into the letters null after the prefix, while the other seven
        // views are cleared to null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvRank, javaLangStringTvRankResult);
            TextViewBindingAdapter.setText(this.tvScore, resultScore);
            TextViewBindingAdapter.setText(this.tvTime, resultTime);
            TextViewBindingAdapter.setText(this.tvSure, resultSure);
            TextViewBindingAdapter.setText(this.tvExamCertTitle, examCertTitle);
            TextViewBindingAdapter.setText(this.tvExamCertContent, examCertContent);
            TextViewBindingAdapter.setText(this.tvExamCertTime, examCertTime);
            TextViewBindingAdapter.setText(this.tvMsg, resultMsg);
        }
    }
}
