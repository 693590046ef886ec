/*
 * Base binding holding one content text view and a TextBean, which subclasses store and rebind
 * through setTextBean(), as AboutBinding does.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.TextBean;

public abstract class TextBeanBinding extends ViewDataBinding {
    public TextBean textBean;
    public final TextView tvContent;

    public TextBeanBinding(Object bindingComponent, View root, TextView tvContent) {
        super(0, root, bindingComponent);
        this.tvContent = tvContent;
    }

    public abstract void setTextBean(TextBean textBean);
}
