// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime AAR): inflates and binds layouts
// through the merged mapper. `a` and `b` are the names the base screens use for the mapper and bindToAddedViews.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlaro.exam.R;

public class DataBindingUtil {
    public static DataBinderMapperImpl a = new DataBinderMapperImpl();

    /** bindToAddedViews: binds the children added to parent from startChildren on. */
    public static ViewDataBinding b(ViewGroup parent, int startChildren, int layoutId) {
        int added = parent.getChildCount() - startChildren;
        if (added == 1) {
            return bind(null, parent.getChildAt(startChildren), layoutId);
        }
        View[] views = new View[added];
        for (int c = 0; c < added; c++) {
            views[c] = parent.getChildAt(c + startChildren);
        }
        return a.getDataBinder(null, views, layoutId);
    }

    /** Inflates the layout and binds it; null when no mapper knows the layout. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        int startChildren = attachToParent && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            return (T) b(parent, startChildren, layoutId);
        }
        return (T) bind(null, view, layoutId);
    }

    /** The binding of a binding layout's root (made now if needed); null for a view of no binding layout. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? a.getLayoutId((String) tag) : 0;
        return layoutId == 0 ? null : (T) a.getDataBinder(null, root, layoutId);
    }

    static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        return a.getDataBinder(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return view == null ? null : (T) view.getTag(R.id.dataBinding);
    }
}
