/*
 * Abstract base for a layout binding with no variables and no views of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleLayoutBinding extends ViewDataBinding {
    public TitleLayoutBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
