/*
 * Abstract holder for a text input, a back image and a result list that a subclass maps and hands
 * in; it adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentSearchBinding extends ViewDataBinding  {
    public final EditText contentInput;
    public final ImageView imageBack;
    public final RecyclerView recyclerView;
    public ContentSearchBinding(final Object o, final View view, final EditText contentInput, final ImageView imageBack, final RecyclerView recyclerView) {
        super(0, view, o);
        this.contentInput = contentInput;
        this.imageBack = imageBack;
        this.recyclerView = recyclerView;
    }
}
