/*
 * Shows each answer of an exam result as a numbered cell. The cell shows the question's 1-based
 * index and is selected when the answer was right. When a listener is set, a tap goes through
 * ResultItemClickListener with that cell's position.
 */
package exam.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.ExamResultBean;

import app.databinding.SimpleTextBinding;

import base.BaseExamAdapter;
import base.ExamViewHolder;

import java.util.List;

public final class ResultAdapter extends BaseExamAdapter<ExamResultBean.AnswerBean> {

    public ResultAdapter(List data) {
        super(R.layout.adapter_result_item, data);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder viewHolder = (ExamViewHolder) holder;
        SimpleTextBinding binding = (SimpleTextBinding) DataBindingUtil.getBinding(viewHolder.itemView);
        // Adds one to the position, so position 0 is shown as "1" and position 4 as "5".
        binding.textView.setText(String.valueOf(position + 1));
        binding.textView.setSelected(data.get(position).isRight());
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(new ResultItemClickListener(this, position));
        }
    }
}
