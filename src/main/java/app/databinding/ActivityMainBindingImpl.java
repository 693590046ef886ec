/*
 * Binds a UserInfoBean to a main screen layout: an avatar image, the user's name and an enterprise
 * line. The superclass receives the back and settings icons, a radio-button tab group with two
 * buttons, the enterprise TextView and a ViewPager2. The constructor resolves views into fixed
 * slots, passes slots 3 to 9 to the superclass, clears binding tags and calls invalidateAll().
 * setUserInfo() and invalidateAll() only record dirty bits and request a rebind. executeBindings()
 * later takes and clears those bits under the lock and writes the three bound views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.common.util.CommonUtils;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.UserInfoBean;

public final class ActivityMainBindingImpl extends UserInfoBaseBinding {
    /**
     * Maps view ids to slot indexes in the array built by mapBindings(). Views with these ids are
     * found by id, while slots 0 to 3 are filled from tagged views whose tags are cleared in the
     * constructor.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_back, 4);
        VIEW_IDS.put(R.id.iv_setting, 5);
        VIEW_IDS.put(R.id.rg_tabs, 6);
        VIEW_IDS.put(R.id.rb_person, 7);
        VIEW_IDS.put(R.id.rb_score, 8);
        VIEW_IDS.put(R.id.vp_fragment, 9);
    }

    public final ImageView ivAvatar;
    public final TextView tvName;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public ActivityMainBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Asks for 10 slots, one more than the highest index 9 in VIEW_IDS, so every mapped view
        // has a place.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private ActivityMainBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objs) {
        super(bindingComponent, root, (ImageView) objs[4], (ImageView) objs[5], (RadioButton) objs[7], (RadioButton) objs[8],
                (RadioGroup) objs[6], (TextView) objs[3], (ViewPager2) objs[9]);
        ((LinearLayout) objs[0]).setTag(null);
        // Slot 1 is the avatar image and slot 2 the name text. As with the root in slot 0, their
        // binding tags are cleared once they are held.
        this.ivAvatar = (ImageView) objs[1];
        this.ivAvatar.setTag(null);
        this.tvName = (TextView) objs[2];
        this.tvName.setTag(null);
        // nickname is the slot 3 view that was handed to the superclass constructor.
        this.nickname.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be found again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first executeBindings() writes all three views even
        // before any bean is set.
        invalidateAll();
    }

    @Override
    public final void setUserInfo(UserInfoBean bean) {
        // The field is assigned before the lock is taken. executeBindings() reads it only after
        // clearing the flags.
        this.userInfo = bean;
        synchronized (this) {
            // Bit 1 marks the bean as changed. OR keeps bit 2 if a full rebind from invalidateAll() is still
            // pending.
            this.dirtyFlags |= 1L;
        }
        // Property callbacks hear of the change first. requestRebind() then schedules a pass that
        // ends in executeBindings().
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR. A pending bean bit can be dropped because bit 2 alone
            // already makes executeBindings() rewrite every view.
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
        // No observable fields are tracked, so edits inside the current bean do not trigger a
        // rebind; only setUserInfo() or invalidateAll() do.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed in one locked step, so a set call arriving during the
            // writes below sets fresh bits and causes a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The bean is read once into a local, so all three views are built from the same bean.
        UserInfoBean bean = this.userInfo;
        String text = null;
        // Mask 3 covers both bits. For example, flags of 2 after invalidateAll() give changed = 2, so the
        // views are written even while the bean is null.
        long changed = dirtyFlags & 3L;
        String title;
        String enterpriseText;
        if (changed != 0L) {
            String avatar;
            if (bean != null) {
                avatar = bean.avatars;
                title = bean.name;
                text = bean.enterprise_name;
            } else {
                avatar = null;
                title = null;
            }
            enterpriseText = "企业：" + text;
            // text is reused: it held the enterprise name for the label above and now holds the
            // avatar value for loadHeadImage(). With a null bean it stays null.
            text = avatar;
        } else {
            enterpriseText = null;
            title = null;
        }
        if (changed != 0L) {
            CommonUtils.loadHeadImage(this.ivAvatar, text);
            TextViewBindingAdapter.setText(this.tvName, title);
            // nickname is the TextView from slot 3 held by the superclass. It shows the enterprise
            // line, not the name.
            TextViewBindingAdapter.setText(this.nickname, enterpriseText);
        }
    }
}
