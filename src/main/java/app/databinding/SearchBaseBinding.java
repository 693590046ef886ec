/*
 * Abstract binding base that exposes an EditText and a RecyclerView of its layout. The concrete
 * binding hands in both once the views are looked up.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBaseBinding extends ViewDataBinding {
    public final EditText editText;
    public final RecyclerView recyclerView;

    public SearchBaseBinding(Object obj, View view, EditText editText, RecyclerView recyclerView) {
        super(0, view, obj);
        this.editText = editText;
        this.recyclerView = recyclerView;
    }
}
