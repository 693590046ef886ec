/*
 * Holds the views of a video detail screen that includes the title_base layout. All five screen
 * views are found by id and handed to the superclass; only the included title binding is kept
 * here. It binds no data itself. invalidateAll() and hasPendingBindings() also reach the title
 * binding, and executeBindings() clears its one flag and runs that binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.widget.customjzvd.MyJzvdStd;
import databinding.TitleBaseBinding;

public final class VideoDetailBindingImpl extends VideoDetailBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Seven slots: the root, the included title in slot 1, and five views found by id in slots
        // 2 to 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(new String[]{"title_base"}, new int[]{1}, new int[]{R.layout.title_base});

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rl_videoplayer, 2);
        VIEW_IDS.put(R.id.videoplayer, 3);
        VIEW_IDS.put(R.id.tv_creat_time, 4);
        VIEW_IDS.put(R.id.tv_read_count, 5);
        VIEW_IDS.put(R.id.webview, 6);
    }

    public final TitleBaseBinding titleBinding;
    public long dirtyFlags = -1L;

    public VideoDetailBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private VideoDetailBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        // Slot 3 holds the player and slot 4 the creation time, so the argument order differs from
        // slot order.
        super(bindingComponent, root, (RelativeLayout) objs[2], (TextView) objs[4], (TextView) objs[5], (MyJzvdStd) objs[3], (WebView) objs[6]);
        this.titleBinding = (TitleBaseBinding) objs[1];
        if (this.titleBinding != null) {
            // Linking the included binding here makes its rebind requests go through this binding.
            this.titleBinding.mContainingBinding = this;
        }
        ((LinearLayout) objs[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. executeBindings() clears it and writes no views itself.
            this.dirtyFlags = 1L;
        }
        // Resetting the title binding too makes the next pass rewrite its views.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending here.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object bean, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the included binding's pending bindings within this pass.
        executeBindingsOn(titleBinding);
    }
}
