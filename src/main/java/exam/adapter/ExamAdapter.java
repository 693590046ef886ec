/*
 * Binds exam entries to item views and sets the button label from mode. Mode 0 gives "前去考试" (go to
 * exam), and any other value gives "查看详情" (view details). A tap on the button area goes through
 * ExamItemClickListener, which passes mode back so one callback can serve both kinds of list.
 */
package exam.adapter;

import android.annotation.SuppressLint;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;
import com.norlaro.exam.bean.ExamBean;

import app.databinding.ExamItemBinding2;

import base.BaseExamAdapter;
import base.ExamViewHolder;

import java.util.ArrayList;

public final class ExamAdapter extends BaseExamAdapter<ExamBean> {

    public int mode;

    public ExamAdapter(int mode, ArrayList data) {
        super(R.layout.adapter_exam, data);
        this.mode = mode;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ExamViewHolder viewHolder = (ExamViewHolder) holder;
        ExamItemBinding2 binding = (ExamItemBinding2) DataBindingUtil.getBinding(viewHolder.itemView);
        binding.setExam(data.get(position));
        String buttonName = mode == 0 ? "前去考试" : "查看详情";
        binding.tvBtn.setText(buttonName);

        if (listener != null) {
            binding.layoutBtn.setOnClickListener(new ExamItemClickListener(this, position));
        }
    }
}
