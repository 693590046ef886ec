package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import listener.AnswerSheetSelectListener;

/**
 * A list of bound rows over the caller's list; subclasses bind each row and report taps to
 * onItemClickListener.
 */
public abstract class BaseBindingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int layoutId;
    public final ArrayList<T> data;
    public AnswerSheetSelectListener onItemClickListener;

    public BaseBindingAdapter(int layoutId, ArrayList<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BindingViewHolder(binding.d);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /** Shows the list's current contents. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
