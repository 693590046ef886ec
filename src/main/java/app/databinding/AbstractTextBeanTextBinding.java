/*
 * Base binding that exposes one TextView and declares setTextBean. Unlike the image variant it has
 * no field for the bean, so any storage of the bean lies with the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.TextBean;

public abstract class AbstractTextBeanTextBinding extends ViewDataBinding {

    public final TextView tvText;

    public AbstractTextBeanTextBinding(Object bindingComponent, View root, TextView tvText) {
        super(0, root, bindingComponent);
        this.tvText = tvText;
    }

    public abstract void setTextBean(TextBean textBean);

}
