/*
 * Base binding that holds a TrainBean variable, set by subclasses through setTrainBean(), and no
 * view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.TrainBean;

public abstract class TrainBinding extends ViewDataBinding {
    public TrainBean trainBean;

    public TrainBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }

    public abstract void setTrainBean(TrainBean trainBean);
}
