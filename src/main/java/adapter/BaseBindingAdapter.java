/*
 * Adds to BaseExamAdapter a public tap listener and wraps every row it creates in a
 * BindingViewHolder; subclasses supply the layout id and the backing list through the constructor.
 */
package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import base.BaseExamAdapter;
import listener.AnswerSheetSelectListener;

/**
 * BaseExamAdapter's bound rows, whose taps go to onItemClickListener and whose holders are
 * BindingViewHolders.
 */
public abstract class BaseBindingAdapter<T> extends BaseExamAdapter<T> {
    public AnswerSheetSelectListener onItemClickListener;

    public BaseBindingAdapter(int layoutId, ArrayList<T> data) {
        super(layoutId, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class builds the row; only its itemView is kept and wrapped again, so the base
        // holder object itself is dropped.
        return new BindingViewHolder(super.onCreateViewHolder(parent, viewType).itemView);
    }

    /** Shows the list's current contents. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
