/*
 * Binds each RankBean to a data-bound item row and marks its place in the list: the first three
 * rows get medal icons and the rest show their one-based rank number.
 */
package rank;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.RankBean;

import app.databinding.RankItemBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RankAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {

    public RankAdapter() {
        super(R.layout.item_rank, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, RankBean item) {
        // Assumes every holder this adapter gets is a BaseDataBindingHolder for RankItemBinding;
        // any other holder type throws ClassCastException here.
        RankItemBinding binding = ((BaseDataBindingHolder<RankItemBinding>) baseViewHolder).getDataBinding();
        binding.setRank(item);
        // Position is taken from the item's index in the adapter data, not from the holder.
        int position = getItemPosition(item);
        switch (position) {
            case 0:
                binding.ivRankIcon.setVisibility(View.VISIBLE);
                binding.tvRankNumber.setVisibility(View.GONE);
                binding.ivRankIcon.setImageResource(R.drawable.icon_rank_first);
                break;
            case 1:
                binding.ivRankIcon.setVisibility(View.VISIBLE);
                binding.tvRankNumber.setVisibility(View.GONE);
                binding.ivRankIcon.setImageResource(R.drawable.icon_rank_second);
                break;
            case 2:
                binding.ivRankIcon.setVisibility(View.VISIBLE);
                binding.tvRankNumber.setVisibility(View.GONE);
                binding.ivRankIcon.setImageResource(R.drawable.icon_rank_third);
                break;
            default:
                // Both views are set in every branch because rows are recycled and may still show
                // a medal from an earlier position; example: position 3 hides the icon and shows
                // "4".
                binding.ivRankIcon.setVisibility(View.GONE);
                binding.tvRankNumber.setVisibility(View.VISIBLE);
                binding.tvRankNumber.setText(String.valueOf(position + 1));
                break;
        }
    }
}
