package exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.EnterpriseBean;

import databinding.FactoryItemBinding;

public final class FactoryAdapter extends BaseQuickAdapter<EnterpriseBean, BaseDataBindingHolder<FactoryItemBinding>> {

    public FactoryAdapter() {
        super(R.layout.item_home_page_factory, null);
    }

    @Override
    public final void s(BaseDataBindingHolder<FactoryItemBinding> viewHolder, EnterpriseBean item) {
        FactoryItemBinding enterpriseBinding = viewHolder.getDataBinding();
        // The holder's binding may be null; such a row is skipped instead of throwing.
        if (enterpriseBinding != null) {
            enterpriseBinding.setEnterprise(item);
        }
    }
}
