/*
 * Abstract base holding one final RecyclerView reference, rvList, set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final RecyclerView rvList;

    public RecyclerBindingBase(Object bindingComponent, View root, RecyclerView rvList) {
        super(0, root, bindingComponent);
        this.rvList = rvList;
    }
}
