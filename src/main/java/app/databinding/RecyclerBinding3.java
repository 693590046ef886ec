/*
 * Abstract base that keeps one final RecyclerView reference. A subclass supplies it, and the
 * constructor stores it unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcvType;

    public RecyclerBinding3(Object _bindingComponent, View _root
        , RecyclerView rcvType
    ) {
        super(0, _root, _bindingComponent);
        this.rcvType = rcvType;
    }
}
