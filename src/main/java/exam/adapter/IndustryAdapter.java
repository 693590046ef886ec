/*
 * Lists industry entries as single-choice text items. Each text view shows the bean's name and is
 * selected when isChecked is true. Each bind attaches an IndustryItemClickListener for that bean,
 * which moves the check to it and refreshes the list.
 */
package exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.EnterpriseBean;

import app.databinding.TextBaseBinding;

import java.util.ArrayList;

public final class IndustryAdapter extends BaseQuickAdapter<EnterpriseBean, BaseDataBindingHolder<TextBaseBinding>> {

    public IndustryAdapter(ArrayList<EnterpriseBean> data) {
        super(R.layout.item_industry, data);
    }

    @Override
    public final void convert(BaseDataBindingHolder<TextBaseBinding> viewHolder, EnterpriseBean item) {
        TextBaseBinding industryBinding = viewHolder.getDataBinding();
        industryBinding.textView.setSelected(item.isChecked);
        industryBinding.textView.setText(item.name);
        industryBinding.textView.setOnClickListener(new IndustryItemClickListener(this, item));
    }
}
