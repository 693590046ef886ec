/*
 * Lists enterprise entries with a data-binding row layout, and convert hands each bean to the
 * binding. No list is passed in at construction, so the rows come from data set on the base
 * adapter later.
 */
package exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.EnterpriseBean;

import app.databinding.EnterpriseBinding3;

public final class FactoryAdapter extends BaseQuickAdapter<EnterpriseBean, BaseDataBindingHolder<EnterpriseBinding3>> {

    public FactoryAdapter() {
        super(R.layout.item_home_page_factory, null);
    }

    @Override
    public final void convert(BaseDataBindingHolder<EnterpriseBinding3> viewHolder, EnterpriseBean item) {
        EnterpriseBinding3 enterpriseBinding = viewHolder.getDataBinding();
        if (enterpriseBinding != null) {
            enterpriseBinding.setEnterprise(item);
        }
    }
}
