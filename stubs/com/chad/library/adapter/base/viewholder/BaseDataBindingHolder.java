// Stands in for BaseRecyclerViewAdapterHelper's BaseDataBindingHolder: a row holder with the row's data binding.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class BaseDataBindingHolder<BD extends ViewDataBinding> extends BaseViewHolder {
    private final BD dataBinding;

    public BaseDataBindingHolder(View view) {
        super(view);
        dataBinding = DataBindingUtil.bind(view);
    }

    /** Null when the row's layout is not a binding layout. */
    public BD getDataBinding() {
        return dataBinding;
    }
}
