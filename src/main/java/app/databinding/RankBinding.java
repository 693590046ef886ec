/*
 * Binds a layout whose one computed property is the visibility of llRoot, taken from the stored
 * login type rather than from a bound object. The constructor resolves eight slots, passes six to
 * the base class, tags the root and requests a first rebind. No setter sets bit 0x1, so that
 * visibility is recomputed only after invalidateAll. A later change to the stored login type shows
 * up only on the next invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.main.SecurePrefs;

public final class RankBinding extends RankBindingBase {
    public long dirtyFlags;

    /**
     * Slots 2 to 7 come from view ids. Slot 1 is llRoot, found without an id entry, and slot 0 is
     * the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_name, 2);
        viewIdMap.put(R.id.tv_type, 3);
        viewIdMap.put(R.id.tv_city, 4);
        viewIdMap.put(R.id.tv_county, 5);
        viewIdMap.put(R.id.refreshLayout, 6);
        viewIdMap.put(R.id.rcv_rank, 7);
    }

    public RankBinding(View view,
                       DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }

    private RankBinding(DataBindingComponent bindingComponent, View root,
                        Object[] IViewsDoNotNeedBinding) {
        // Arguments follow the base constructor's order: llRoot 1, list 7, refresh layout 6, city
        // 4, county 5, type 3.
        super(bindingComponent, root, (LinearLayout) IViewsDoNotNeedBinding[1], (RecyclerView) IViewsDoNotNeedBinding[7], (SmartRefreshLayout) IViewsDoNotNeedBinding[6], (TextView) IViewsDoNotNeedBinding[4],
                (TextView) IViewsDoNotNeedBinding[5], (TextView) IViewsDoNotNeedBinding[3]);
        dirtyFlags = -1L;
        TextView tvName = (TextView) IViewsDoNotNeedBinding[2];
        // llRoot's tag is cleared, like the root's, since it is the view this binding updates.
        llRoot.setTag(null);
        ((LinearLayout) IViewsDoNotNeedBinding[0]).setTag(null);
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit executeBindings tests, so this is what triggers the
            // visibility update.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // the login type is read once for the flag computation and once for the visibility
            SecurePrefs prefs = SecurePrefs.SingletonHolder.instance;
            prefs.getString("login_type");
            prefs = SecurePrefs.SingletonHolder.instance;
            // The literal is compared first, so a null login type yields false and hides the view.
            // Only the exact value "supervise" makes it VISIBLE.
            this.llRoot.setVisibility(
                    "supervise".equals(prefs.getString("login_type"))
                            ? View.VISIBLE : View.GONE);
        }
    }
}
