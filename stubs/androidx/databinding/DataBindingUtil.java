// Stand-in for androidx.databinding.DataBindingUtil (data-binding runtime AAR): inflates and binds layouts
// through the merged mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlaro.exam.R;

public class DataBindingUtil {
    private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    /** Binds the children added to parent from startChildren on. */
    public static ViewDataBinding bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
        int added = parent.getChildCount() - startChildren;
        if (added == 1) {
            return bind(null, parent.getChildAt(startChildren), layoutId);
        }
        View[] views = new View[added];
        for (int c = 0; c < added; c++) {
            views[c] = parent.getChildAt(c + startChildren);
        }
        return sMapper.getDataBinder(null, views, layoutId);
    }

    /** Inflates the layout and binds it; null when no mapper knows the layout. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        int startChildren = attachToParent && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            return (T) bindToAddedViews(parent, startChildren, layoutId);
        }
        // A null component is passed on here; the library passes its default component, set
        // through setDefaultComponent.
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
        // A view with no string tag, or with an unknown one, gives null here; the library throws
        // IllegalArgumentException.
        int layoutId = tag instanceof String ? sMapper.getLayoutId((String) tag) : 0;
        return layoutId == 0 ? null : (T) sMapper.getDataBinder(null, root, layoutId);
    }

    static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        return sMapper.getDataBinder(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return view == null ? null : (T) view.getTag(R.id.dataBinding);
    }
}
