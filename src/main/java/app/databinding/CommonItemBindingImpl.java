/*
 * Binds one CommonBean to a list row: title, intro and creation time texts, plus an unread marker
 * that is hidden for read items. It finds the root and four views through mapBindings() with no id
 * map, clears their binding tags and calls invalidateAll(). setCommon() and invalidateAll() set
 * dirty bits and request a rebind. executeBindings() takes and clears them under the lock before
 * writing all four views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.CommonBean;

public final class CommonItemBindingImpl extends CommonItemBinding {
    /**
     * Holds -1 until the constructor's invalidateAll() sets it to 2. Bit 1 comes from setCommon()
     * and bit 2 from invalidateAll().
     */
    public long dirtyFlags = -1L;
    public final TextView tvTitle;
    public final ImageView ivUnread;
    public final TextView tvIntro;
    public final TextView tvCreatedAt;

    public CommonItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots with no id map: slot 0 is the root and slots 1 to 4 are the tagged views read
        // below.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CommonItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        super(root, bindingComponent);
        ((LinearLayout) objs[0]).setTag(null);
        this.tvTitle = (TextView) objs[1];
        this.tvTitle.setTag(null);
        this.ivUnread = (ImageView) objs[2];
        this.ivUnread.setTag(null);
        this.tvIntro = (TextView) objs[3];
        this.tvIntro.setTag(null);
        this.tvCreatedAt = (TextView) objs[4];
        this.tvCreatedAt.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setCommon(CommonBean bean) {
        this.common = bean;
        synchronized (this) {
            // OR keeps a pending bit 2 from invalidateAll(), so both reasons survive until the
            // next pass.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending bean bit, which does no harm because any bit inside mask
            // 3 rewrites every view.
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
        // No fields are observed, so changes made inside a bean that is already set show only
        // after setCommon() or invalidateAll().
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared in one locked step, so a concurrent setCommon() is picked up by a
            // later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CommonBean bean = this.common;
        int j7Visibility = 0;
        String str1 = null;
        // For example, flags of 2 after invalidateAll() with no bean give changed = 2, so the
        // texts are set to null and the marker is shown.
        long changed = dirtyFlags & 3L;
        String str2;
        String createdAt;
        if (changed != 0L) {
            boolean isRead;
            if (bean != null) {
                str1 = bean.title;
                str2 = bean.intro;
                isRead = bean.read_status;
                createdAt = bean.created_at;
            } else {
                createdAt = null;
                str2 = null;
                // A null bean counts as unread, so the marker stays visible.
                isRead = false;
            }
            if (changed != 0L) {
                dirtyFlags |= isRead ? 8L : 4L;
            }
            // the unread marker is hidden once the item has been read
            if (isRead) {
                // 8 is View.GONE, so a read item's marker takes no space. Otherwise the value
                // stays 0, which is View.VISIBLE.
                j7Visibility = 8;
            }
        } else {
            createdAt = null;
            str2 = null;
        }
        // All four views are written together whenever bit 1 or bit 2 was set.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, str1);
            this.ivUnread.setVisibility(j7Visibility);
            TextViewBindingAdapter.setText(this.tvIntro, str2);
            TextViewBindingAdapter.setText(this.tvCreatedAt, createdAt);
        }
    }
}
