/*
 * Abstract holder for a single RecyclerView handed in by a subclass; it keeps the reference and
 * adds no binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding  {

    public final RecyclerView recyclerView;

    public RecyclerBinding(final Object o, final View view, final RecyclerView recyclerView) {
        super(0, view, o);
        this.recyclerView = recyclerView;
    }
}
