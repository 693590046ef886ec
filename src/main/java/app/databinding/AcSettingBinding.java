/*
 * Maps the settings layout into eight slots, gives the avatar ImageView to UserInfoBindingBase and
 * keeps the included title binding. setUserInfo and invalidateAll each set a dirty bit and
 * schedule a rebind; executeBindings takes and clears the bits under the lock and, when any is
 * set, reloads the avatar from the bean. Every pass, pending check and invalidation also reaches
 * the title binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.UserInfoBean;

import app.common.util.CommonUtils;
import databinding.TitleBaseBinding;

/**
 * User info binding. It loads the avatar from userInfo and hosts an included title bar.
 */
public final class AcSettingBinding extends UserInfoBindingBase {
    /**
     * Set to all ones in the constructor, then replaced by invalidateAll's 0x2 before the
     * constructor returns.
     */
    public long dirtyFlags;

    public final TitleBaseBinding titleBinding;

    /**
     * title_base takes slot 2 of 8. The root is slot 0, ivAvatar slot 1 by its tag, and the ids
     * fill slots 3 to 7.
     */
    public static final IncludedLayouts viewIdInflater;
    /**
     * Maps the five row and button ids to slots 3 to 7 so mapBindings can place them without
     * binding tags.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdInflater = new IncludedLayouts(8);
        viewIdInflater.setIncludes(new String[]{"title_base"}, new int[]{2},
                new int[]{R.layout.title_base});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_share, 3);
        viewIdMap.put(R.id.tv_feed_back, 4);
        viewIdMap.put(R.id.tv_about_us, 5);
        viewIdMap.put(R.id.ll_logout_forever, 6);
        viewIdMap.put(R.id.btn_logout, 7);
    }

    public AcSettingBinding(View view,
                            DataBindingComponent bindingComponent) {
        // mapBindings fills the 8-slot array before the private constructor runs, so its super
        // call can already read slot 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, viewIdInflater, viewIdMap));
    }

    private AcSettingBinding(DataBindingComponent bindingComponent, View root,
                             Object[] IViewsDoNotNeedBinding) {
        super(bindingComponent, root, (ImageView) IViewsDoNotNeedBinding[1]);
        dirtyFlags = -1L;
        Button btnLogout = (Button) IViewsDoNotNeedBinding[7];
        LinearLayout llLogoutForever = (LinearLayout) IViewsDoNotNeedBinding[6];
        TextView tvAboutUs = (TextView) IViewsDoNotNeedBinding[5];
        TextView tvFeedBack = (TextView) IViewsDoNotNeedBinding[4];
        TextView tvShare = (TextView) IViewsDoNotNeedBinding[3];
        // The avatar is a bound view found by tag, so its tag is cleared after lookup.
        ivAvatar.setTag(null);
        titleBinding = (TitleBaseBinding) IViewsDoNotNeedBinding[2];
        // The title is linked back only when present.
        if (titleBinding != null) {
            titleBinding.mContainingBinding = this;
        }
        ((LinearLayout) IViewsDoNotNeedBinding[0]).setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it.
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
        // A pending title also makes this binding pending.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind and 0x1 a userInfo change. The 0x3 mask in
            // executeBindings accepts either.
            dirtyFlags = 0x2L;
        }
        // The title is invalidated too, so both refresh on the next pass.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setUserInfo(UserInfoBean userInfo) {
        // The field is stored before the flag, so the pass reads the new value.
        this.userInfo = userInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 6 is the property id reported to listeners for userInfo.
        notifyPropertyChanged(6);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row share one pass.
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags together lets a setUserInfo that arrives mid-pass keep its
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so both checks below see the same bean even if setUserInfo runs
        // meanwhile.
        UserInfoBean userInfo = this.userInfo;
        java.lang.String userInfoAvatars = null;

        // Example: after construction the flags are 0x2; setUserInfo ORs in 0x1, giving 0x3; 0x3 &
        // 0x3 is 3, so the avatar URL is read and then loaded.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null userInfo leaves the avatar URL null, and loadHeadImage is still called with
            // it.
            if (userInfo != null) {
                // read userInfo.avatars
                userInfoAvatars = userInfo.avatars;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CommonUtils.loadHeadImage(this.ivAvatar, userInfoAvatars);
        }
        // The title pass runs every time, independent of this binding's bits.
        executeBindingsOn(titleBinding);
    }
}
