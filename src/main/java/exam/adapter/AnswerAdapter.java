/*
 * Shows each question of a test as a numbered cell. The cell shows the question's 1-based index
 * and is selected once the question is answered. When a listener is set, a tap goes through
 * AnswerItemClickListener with that cell's position.
 */
package exam.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.net.RespTestQuestionBean;

import app.databinding.NumBaseBinding;

import base.BaseExamAdapter;
import base.ExamViewHolder;

import java.util.List;

public final class AnswerAdapter extends BaseExamAdapter<RespTestQuestionBean.TestQuestionBean> {

    public AnswerAdapter(List data) {
        super(R.layout.adapter_answer_item, data);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder viewHolder = (ExamViewHolder) holder;
        NumBaseBinding binding = (NumBaseBinding) DataBindingUtil.getBinding(viewHolder.itemView);
        // Adds one to the position, so position 0 is shown as "1" and position 9 as "10".
        binding.num.setText(String.valueOf(position + 1));
        binding.num.setSelected(data.get(position).isAnswered());
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(new AnswerItemClickListener(this, position));
        }
    }
}
