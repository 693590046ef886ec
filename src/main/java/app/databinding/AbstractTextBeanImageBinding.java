/*
 * Base binding that exposes a back ImageView and stores a TextBean. It leaves setTextBean to a
 * subclass such as the QR login binding, which reads the stored bean when it rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.TextBean;

public abstract class AbstractTextBeanImageBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public TextBean textBean;

    public AbstractTextBeanImageBinding(Object bindingComponent, View root, ImageView ivBack) {
        super(0, root, bindingComponent);
        this.ivBack = ivBack;
    }

    public abstract void setTextBean(TextBean textBean);

}
