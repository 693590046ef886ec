/*
 * Base binding that exposes only one RecyclerView from its layout and declares no variables, so
 * the caller attaches the list adapter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    public final RecyclerView rcv;

    public AbstractRecyclerBinding(Object bindingComponent, View root, RecyclerView rcv) {
        super(0, root, bindingComponent);
        this.rcv = rcv;
    }

}
