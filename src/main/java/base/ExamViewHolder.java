/*
 * Plain holder that only keeps the inflated row view; it adds no fields and no binding logic.
 */
package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of BaseExamAdapter; the row's binding is found again with DataBindingUtil.getBinding.
 */
public class ExamViewHolder extends RecyclerView.ViewHolder {
    public ExamViewHolder(View itemView) {
        super(itemView);
    }
}
