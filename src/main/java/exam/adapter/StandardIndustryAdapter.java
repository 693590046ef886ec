/*
 * Builds industry rows from EnterpriseBean items on the plain text row binding, setting the text
 * directly rather than through a bound variable.
 */
package exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.EnterpriseBean;

import app.databinding.TextBaseBinding;

/**
 * One row per industry, showing its name; a tap goes to the adapter's item click listener.
 */
public final class StandardIndustryAdapter extends BaseQuickAdapter<EnterpriseBean, BaseDataBindingHolder<TextBaseBinding>> {

    public StandardIndustryAdapter() {
        // Starts empty; the list is supplied later.
        super(R.layout.item_industry, null);
    }

    @Override
    public final void convert(BaseDataBindingHolder<TextBaseBinding> holder, EnterpriseBean item) {
        // A null name leaves the row's text empty.
        holder.getDataBinding().textView.setText(item.name);
    }
}
