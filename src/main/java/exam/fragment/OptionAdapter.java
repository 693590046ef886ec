/*
 * Shows each answer option of a test question as a bound row. The row's selected look comes from
 * the option object's own is_select flag, so selection state lives in the data rather than in the
 * views.
 */
package exam.fragment;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.net.RespTestQuestionBean;

import app.databinding.OptionsBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 选项适配器
 */
public final class OptionAdapter extends BaseQuickAdapter<RespTestQuestionBean.Options, BaseDataBindingHolder<OptionsBinding>> {

    public OptionAdapter(List<RespTestQuestionBean.Options> data) {
        super(R.layout.item_exam_select, data);
    }

    @Override
    public final void convert(BaseDataBindingHolder<OptionsBinding> holder, RespTestQuestionBean.Options option) {
        final OptionsBinding binding = holder.getDataBinding();
        binding.setOption(option);
        // The flag is read again on every bind, so a notifyDataSetChanged after is_select is
        // toggled redraws the highlight.
        binding.tvKey.setSelected(option.is_select);
    }
}
