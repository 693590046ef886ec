/*
 * Abstract base for a layout binding with no variables and no views held at this level.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WhiteTitleLayoutBinding extends ViewDataBinding {
    public WhiteTitleLayoutBinding(Object bindingComponent, View rootView) {
        super(0, rootView, bindingComponent);
    }
}
