/*
 * Abstract base holding a TrainBean set through setTrainBean(). Unlike its sibling bases, its
 * constructor takes the view before the component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.TrainBean;

public abstract class TrainBinding2 extends ViewDataBinding  {
    public TrainBean trainBean;
    public TrainBinding2(final View view, final Object o) {
        super(0, view, o);
    }
    public abstract void setTrainBean(TrainBean trainBean);
}
