/*
 * Passes zero observed fields and the root to ViewDataBinding; subclasses provide all binding
 * behavior.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout bound by its root alone.
 */
public abstract class EmptyLinearBinding extends ViewDataBinding {
    public EmptyLinearBinding(View rootView, Object bindingComponent) {
        super(0, rootView, bindingComponent);
    }
}
