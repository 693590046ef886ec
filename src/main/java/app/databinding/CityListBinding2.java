/*
 * Binds a city list layout that has no variables. The constructor maps the views with ids into the
 * base class, and the dirty-flag methods only track whether the one full refresh has run.
 * executeBindings sets no views, so the list and text contents come from whoever holds the exposed
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;
import com.norlaro.exam.widget.LetterListView;

public final class CityListBinding2 extends AbstractCityListBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns. The constructor casts slots
     * by these numbers, so changing a number here without changing the matching cast breaks the
     * cast.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_notice, 1);
        sViewsWithIds.put(R.id.tv_notice_num, 2);
        sViewsWithIds.put(R.id.layout_search, 3);
        sViewsWithIds.put(R.id.layout_filter, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.tv_city, 7);
        sViewsWithIds.put(R.id.tv_county, 8);
        sViewsWithIds.put(R.id.tv_total_city_num, 9);
        sViewsWithIds.put(R.id.total_city_lv, 10);
        sViewsWithIds.put(R.id.total_city_letters_lv, 11);
    }

    public long mDirtyFlags = -1L;

    public CityListBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Twelve slots: slot 0 holds the root LinearLayout, and slots 1 to 11 come from the id
        // table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CityListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (LinearLayout) bindings[3], (LetterListView) bindings[11],
                (ListView) bindings[10], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[2],
                (TextView) bindings[9], (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be found again from the view. invalidateAll
        // then sets the single flag that hasPendingBindings reports.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until executeBindings() has run after the last invalidateAll().
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        synchronized (this) {
            // No variable feeds any view, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
