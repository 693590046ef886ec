/*
 * Abstract binding base that exposes the RecyclerView of its layout. The concrete binding's
 * constructor passes it in after the view lookup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object obj, View view, RecyclerView recyclerView) {
        super(0, view, obj);
        this.recyclerView = recyclerView;
    }
}
