/*
 * Abstract base that holds the current EnterpriseBean, which the subclass's executeBindings reads;
 * setEnterprise is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.EnterpriseBean;

public abstract class EnterpriseBindingBase extends ViewDataBinding {


    public EnterpriseBean enterprise;

    public EnterpriseBindingBase(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }

    public abstract void setEnterprise(EnterpriseBean enterprise);

}
