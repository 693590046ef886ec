/*
 * Abstract base holding a single final RecyclerView reference, rvPage, assigned once in the
 * constructor; it adds no binding behaviour.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBindingBase extends ViewDataBinding {

    public final RecyclerView rvPage;

    public RecyclerPageBindingBase(Object bindingComponent, View root, RecyclerView rvPage) {
        super(0, root, bindingComponent);
        this.rvPage = rvPage;
    }
}
