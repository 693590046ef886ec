/*
 * Abstract holder for a search input and a result list handed in by a subclass, with no binding
 * logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding  {
    public final RecyclerView recyclerView;
    public final EditText searchInput;
    public SearchListBinding(final Object o, final View view, final EditText searchInput, final RecyclerView recyclerView) {
        super(0, view, o);
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
    }
}
