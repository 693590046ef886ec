/*
 * Base RecyclerView adapter that inflates every row from one layout id through data binding and
 * wraps the row's root in ExamViewHolder. The row count comes from the data list the subclass
 * passes in, and the selection listener is a public field that callers assign.
 */
package base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener.AnswerSheetSelectListener;

/**
 * A list of bound rows over a kept data list; subclasses bind each row in onBindViewHolder(holder, position) and
 * report taps to listener.
 */
public abstract class BaseExamAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int layoutId;
    public final List<T> data;
    public AnswerSheetSelectListener listener;

    public BaseExamAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's params resolve against it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new ExamViewHolder(binding.getRoot());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return data == null ? 0 : data.size();
    }
}
