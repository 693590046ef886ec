/*
 * Binds training exam entries and chooses the status text, its colour, the status icon and the
 * button label from both mode and the entry's status string. In mode 0 an entry is either not yet
 * examined or failed. Any other mode shows it as passed whatever its status is. Button taps go to
 * ExamTrainItemClickListener.
 */
package exam.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.ExamBean;

import app.databinding.ExamItemBinding;

import base.BaseExamAdapter;
import base.ExamViewHolder;

import java.util.ArrayList;

public final class ExamTrainAdapter extends BaseExamAdapter<ExamBean> {

    public int mode;

    public ExamTrainAdapter(int mode, ArrayList data) {
        super(R.layout.adapter_exam_train, data);
        this.mode = mode;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ExamViewHolder viewHolder = (ExamViewHolder) holder;
        ExamItemBinding binding = (ExamItemBinding) DataBindingUtil.getBinding(viewHolder.itemView);
        binding.setExam(data.get(position));
        String status = data.get(position).status;
        // Each branch sets visibility, text and colour itself, because a recycled row view keeps
        // whatever the previous entry set.
        if (mode == 0) {
            // Any status other than "1", including null, counts as not yet examined: the icon is
            // hidden, the text reads not yet examined, and the button offers "前去培训" (go to
            // training).
            if (!"1".equals(status)) {
                binding.ivStatus.setVisibility(View.GONE);
                binding.tvStatus.setText("通过状态：暂未考试");
                binding.tvBtn.setText("前去培训");
                binding.tvStatus.setTextColor(Color.parseColor("#999999"));
            } else {
                // Status "1" in mode 0 means failed: the icon shows the error image and the button
                // offers "重新培训" (train again).
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText("通过状态：未通过");
                binding.tvBtn.setText("重新培训");
                binding.tvStatus.setTextColor(Color.parseColor("#FF5959"));
                binding.ivStatus.setImageResource(R.drawable.icon_train_error);
            }
        } else {
            binding.ivStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setText("通过状态：已通过");
            binding.tvBtn.setText("查看详情");
            binding.tvStatus.setTextColor(Color.parseColor("#2CC6A2"));
            binding.ivStatus.setImageResource(R.drawable.icon_train_success);
        }
        if (listener != null) {
            binding.layoutBtn.setOnClickListener(new ExamTrainItemClickListener(this, position));
        }
    }
}
