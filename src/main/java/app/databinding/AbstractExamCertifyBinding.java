/*
 * Base binding for a certificate layout that keeps the bound ExamCertify bean in a public field
 * and leaves setCertify to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.UserInfoBean;

public abstract class AbstractExamCertifyBinding extends ViewDataBinding {

    public UserInfoBean.ExamCertify certify;

    public AbstractExamCertifyBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }

    public abstract void setCertify(UserInfoBean.ExamCertify certify);

}
