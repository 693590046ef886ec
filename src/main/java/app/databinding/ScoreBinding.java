/*
 * Shows a user's score data: three texts filled from a UserInfoBean, plus two line charts that it
 * only holds. setUserInfo() and invalidateAll() set dirty bits and request a rebind.
 * executeBindings() takes a copy of the bits and clears them, and if either bit was set it
 * rewrites all three texts from the current bean. The charts get no values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.UserInfoBean;
import com.github.mikephil.charting.charts.LineChart;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ScoreBinding extends ScoreChartsBinding  {
    /**
     * Filled by the static block at the end of the class, which runs at class load before any
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    public final TextView indexText;
    public final TextView enterIndexText;
    public final TextView scoreText;
    public ScoreBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots: the scroll root at 0, the score, index and enter-index texts at 1 to 3, the
        // score chart at 4 and the answer chart at 5.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, ScoreBinding.sViewsWithIds));
    }
    // The views are mapped once, before the superclass is built
    private ScoreBinding(final View root, final androidx.databinding.DataBindingComponent bindingComponent, final Object[] bindings) {
        // The parent takes the answer chart first, so slot 5 goes in before slot 4.
        super(bindingComponent, root, (LineChart)bindings[5], (LineChart)bindings[4]);
        ((NestedScrollView)bindings[0]).setTag((Object)null);
        this.indexText = (TextView)bindings[2];
        this.indexText.setTag((Object)null);
        this.enterIndexText = (TextView)bindings[3];
        this.enterIndexText.setTag((Object)null);
        this.scoreText = (TextView)bindings[1];
        this.scoreText.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String s;
        String index;
        String enterIndex;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UserInfoBean userInfo = this.userInfo;
        // 0x1 comes from setUserInfo and 0x2 from invalidateAll(). Either bit rewrites all three texts.
        final long changedFlags = dirtyFlags & 0x3L;
        // A null bean makes all three texts null. A pass with no change bits does too, but then
        // nothing is written.
        if(changedFlags != 0L && userInfo != null) {
            index = userInfo.index;
            enterIndex = userInfo.enter_index;
            s = userInfo.score;
        }
        else {
            enterIndex = null;
            index = null;
            // Both values are null here, so s is null as well.
            s = enterIndex;
        }
        if(changedFlags != 0L) {
            TextViewBindingAdapter.setText(this.indexText, index);
            TextViewBindingAdapter.setText(this.enterIndexText, enterIndex);
            TextViewBindingAdapter.setText(this.scoreText, s);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so field changes are ignored.
        return false;
    }
    @Override
    public final void setUserInfo(final UserInfoBean userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Property id 6 is reported before the rebind is scheduled.
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.line_chart_score, 4);
        ScoreBinding.sViewsWithIds.put(R.id.line_chart_answer, 5);
    }
}
