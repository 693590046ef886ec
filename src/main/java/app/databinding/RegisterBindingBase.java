/*
 * Abstract base holding final references to a form's views: five EditText inputs, a certificate
 * image, the NestedScrollView and seven text views. All fourteen are assigned once by the
 * constructor, and the class adds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class RegisterBindingBase extends ViewDataBinding {

    public final EditText etCode;
    public final EditText etName;
    public final EditText etPhoneNo;
    public final EditText etPwd1;
    public final EditText etPwd2;
    public final ImageView ivAddCertify;

    public final NestedScrollView scrollView;
    public final TextView tvCertificateTime;
    public final TextView tvEnterpriseAddress;
    public final TextView tvEnterpriseType;
    public final TextView tvGetCode;
    public final TextView tvJobPosition;
    public final TextView tvSelectEnterprise;
    public final TextView tvTab;

    /**
     * Five EditTexts and seven TextViews arrive by position, so a subclass that swaps two of the
     * same type still compiles but points the fields at the wrong views. RegisterBinding lists
     * each slot to match this order.
     */
    public RegisterBindingBase(Object bindingComponent, View root, EditText etCode,
                               EditText etName, EditText etPhoneNo, EditText etPwd1, EditText etPwd2, ImageView ivAddCertify,
                               NestedScrollView scrollView, TextView tvCertificateTime, TextView tvEnterpriseAddress, TextView tvEnterpriseType,
                               TextView tvGetCode, TextView tvJobPosition, TextView tvSelectEnterprise, TextView tvTab) {
        super(0, root, bindingComponent);
        this.etCode = etCode;
        this.etName = etName;
        this.etPhoneNo = etPhoneNo;
        this.etPwd1 = etPwd1;
        this.etPwd2 = etPwd2;
        this.ivAddCertify = ivAddCertify;
        this.scrollView = scrollView;
        this.tvCertificateTime = tvCertificateTime;
        this.tvEnterpriseAddress = tvEnterpriseAddress;
        this.tvEnterpriseType = tvEnterpriseType;
        this.tvGetCode = tvGetCode;
        this.tvJobPosition = tvJobPosition;
        this.tvSelectEnterprise = tvSelectEnterprise;
        this.tvTab = tvTab;
    }

}
