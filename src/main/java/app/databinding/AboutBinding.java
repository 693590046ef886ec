/*
 * Binds a layout that shows the app version and an about-us text, with the included title layout
 * getting its own binding. setTextBean() and invalidateAll() set bits in dirtyFlags and request a
 * rebind. executeBindings() takes the bits, clears them and writes only the views those bits
 * cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.TextBean;

import databinding.TitleBaseBinding;
import app.main.AppInfo;

public final class AboutBinding extends TextBeanBinding {
    /**
     * Tells mapBindings() that slot 3 of the nine holds a binding inflated from the title_base
     * layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(new String[]{"title_base"}, new int[]{3}, new int[]{R.layout.title_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_update, 4);
        sViewsWithIds.put(R.id.tv_update, 5);
        sViewsWithIds.put(R.id.ll_privacy, 6);
        sViewsWithIds.put(R.id.ll_agreement, 7);
        sViewsWithIds.put(R.id.ll_website, 8);
    }

    public final TitleBaseBinding titleBase;
    public final TextView tvVersion;
    public final TextView tvAboutUs;
    /**
     * Bit 0x1 marks a new TextBean and bit 0x4 a full refresh. The -1 set first is replaced with 4
     * by the constructor's invalidateAll().
     */
    public long dirtyFlags;

    public AboutBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AboutBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 5, the view with id tv_update, becomes the superclass's tvContent.
        super(bindingComponent, root, (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        final TextView llAgreement = (TextView) bindings[7];
        final TextView llPrivacy = (TextView) bindings[6];
        final LinearLayout llUpdate = (LinearLayout) bindings[4];
        final TextView llWebsite = (TextView) bindings[8];
        this.titleBase = (TitleBaseBinding) bindings[3];
        if (this.titleBase != null) {
            this.titleBase.mContainingBinding = this;
        }
        final LinearLayout llBase = (LinearLayout) bindings[0];
        llBase.setTag(null);
        this.tvVersion = (TextView) bindings[1];
        this.tvVersion.setTag(null);
        this.tvAboutUs = (TextView) bindings[2];
        this.tvAboutUs.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int variableId, Object data, int fieldId) {
        return false;
    }

    @Override
    public final void setTextBean(TextBean textBean) {
        // The bean is stored before bit 0x1 is set, so executeBindings() reads it.
        super.textBean = textBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, yet the about-us text is still rewritten because its mask, 0x5,
            // includes 0x4.
            this.dirtyFlags = 4;
        }
        this.titleBase.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // fresh bits and schedules another pass.
            this.dirtyFlags = 0L;
        }
        final TextBean textBean = super.textBean;
        String aboutUs = null;
        // Example: after construction the flags are 4, so 4 & 0x5 = 4 and the about-us text is
        // written, as null if no bean is set. After setTextBean() alone they are 1, so 1 & 0x5 = 1
        // updates the text while 1 & 0x4 = 0 leaves the version line as it was.
        final long dirtyFlags2 = (dirtyFlags & 0x5L);
        if (dirtyFlags2 != 0L && textBean != null) {
            aboutUs = textBean.about_us;
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Appends the version name to a fixed prefix; only a full refresh rewrites it.
            TextViewBindingAdapter.setText(this.tvVersion, new StringBuilder().append("\u5f53\u524d\u7248\u672c\uff1a").append(AppInfo.versionName()).toString());
        }
        if (dirtyFlags2 != 0L) {
            TextViewBindingAdapter.setText(this.tvAboutUs, aboutUs);
        }
        // Runs the title binding's pending work in the same pass.
        executeBindingsOn(this.titleBase);
    }
}
