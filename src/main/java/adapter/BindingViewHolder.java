/*
 * Keeps only the row view handed to RecyclerView.ViewHolder, with no state of its own.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of BaseBindingAdapter; the row's binding is found again with DataBindingUtil.getBinding.
 */
public class BindingViewHolder extends RecyclerView.ViewHolder {
    public BindingViewHolder(View itemView) {
        super(itemView);
    }
}
