/*
 * Same shape as the other single-list base: it holds one RecyclerView, declares no variables and
 * leaves all data work to the caller.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerViewBinding extends ViewDataBinding {

    public final RecyclerView rcv;

    public AbstractRecyclerViewBinding(Object bindingComponent, View root, RecyclerView rcv) {
        super(0, root, bindingComponent);
        this.rcv = rcv;
    }

}
