/*
 * Abstract base for a list item binding that holds a CommonBean in the public common field, which
 * the concrete class writes into the item's views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.CommonBean;

public abstract class CommonItemBinding extends ViewDataBinding {
    public CommonBean common;

    public CommonItemBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }

    public abstract void setCommon(CommonBean commonBean);
}
