/*
 * Abstract binding for a layout that shows one EnterpriseBean; subclasses bind the views and
 * implement setEnterprise to store the bean.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.EnterpriseBean;

public abstract class EnterpriseBinding3 extends ViewDataBinding {
    public EnterpriseBean enterprise;

    public EnterpriseBinding3(View view, Object obj) {
        super(0, view, obj);
    }

    public abstract void setEnterprise(EnterpriseBean enterpriseBean);
}
