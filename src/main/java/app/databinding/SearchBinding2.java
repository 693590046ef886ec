/*
 * Abstract base for a search screen that holds a text input and a result RecyclerView. Subclasses
 * find both views, and the constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding2 extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView rcvExam;

    public SearchBinding2(Object _bindingComponent, View _root
        , EditText etSearch
        , RecyclerView rcvExam
    ) {
        super(0, _root, _bindingComponent);
        this.etSearch = etSearch;
        this.rcvExam = rcvExam;
    }
}
