/*
 * Binds ExamRankBean items into adapter_exam_rank rows through data binding. The first three rows
 * get a medal image and every later row gets its rank number.
 */
package com.norlaro.exam.activity.exam;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.ExamRankBean;

import app.databinding.RankItemBinding2;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RankAdapter extends BaseQuickAdapter {

    public RankAdapter() {
        // Starts with no data. ExamRankActivity supplies the list later through setList.
        super(R.layout.adapter_exam_rank, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        BaseDataBindingHolder bindingHolder = (BaseDataBindingHolder) holder;
        ExamRankBean rankBean = (ExamRankBean) item;
        RankItemBinding2 binding = (RankItemBinding2) bindingHolder.getDataBinding();
        binding.setRank(rankBean);

        // The rank comes from the item's position in the data, so the list must already be in rank
        // order. For example, position 4 shows "5".
        int position = getItemPosition(rankBean);
        switch (position) {
            // Positions 0 to 2 hide the number and show the first, second and third images. Each
            // branch sets both views' visibility because rows are reused for other positions.
            case 0:
                binding.ivAvatar.setVisibility(View.VISIBLE);
                binding.tvRank.setVisibility(View.GONE);
                binding.ivAvatar.setImageResource(R.drawable.icon_rank_first);
                break;
            case 1:
                binding.ivAvatar.setVisibility(View.VISIBLE);
                binding.tvRank.setVisibility(View.GONE);
                binding.ivAvatar.setImageResource(R.drawable.icon_rank_second);
                break;
            case 2:
                binding.ivAvatar.setVisibility(View.VISIBLE);
                binding.tvRank.setVisibility(View.GONE);
                binding.ivAvatar.setImageResource(R.drawable.icon_rank_third);
                break;
            default:
                binding.ivAvatar.setVisibility(View.GONE);
                binding.tvRank.setVisibility(View.VISIBLE);
                binding.tvRank.setText(String.valueOf(position + 1));
                break;
        }
    }
}
