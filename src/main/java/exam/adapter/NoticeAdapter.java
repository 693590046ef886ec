/*
 * Fills each notice row by handing its CommonBean to the row layout's binding, whose expressions
 * draw the fields.
 */
package exam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.CommonBean;

import app.databinding.CommonItemBinding;

/**
 * One row per notice: title, unread dot, intro and date.
 */
public final class NoticeAdapter extends BaseQuickAdapter<CommonBean, BaseDataBindingHolder<CommonItemBinding>> {

    public NoticeAdapter() {
        // Starts with no list; rows appear once data is given to the adapter.
        super(R.layout.item_notice, null);
    }

    @Override
    public final void convert(BaseDataBindingHolder<CommonItemBinding> holder, CommonBean item) {
        holder.getDataBinding().setCommon(item);
    }
}
