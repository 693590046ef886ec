/*
 * Abstract binding that holds one ErpDetailBean for its layout; subclasses store the bean and
 * rebind through setErpDetail.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.ErpDetailBean;

public abstract class ErpDetailBaseBinding extends ViewDataBinding {
    public ErpDetailBean erpDetail;

    public ErpDetailBaseBinding(View view, Object obj) {
        super(0, view, obj);
    }

    public abstract void setErpDetail(ErpDetailBean erpDetailBean);
}
