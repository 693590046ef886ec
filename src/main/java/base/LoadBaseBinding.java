/*
 * Common parent of layout bindings that need only the base ViewDataBinding constructor, given the
 * component and root.
 */
package base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings that bind no variable and expose no view.
 */
public abstract class LoadBaseBinding extends ViewDataBinding {
    public LoadBaseBinding(Object bindingComponent, View root) {
        super(0, root, bindingComponent);
    }
}
