package app.privacy;

import android.view.View;

import app.databinding.RegisterBindingBase;
import com.norlaro.exam.activity.login.RegistAc;
import com.norlaro.exam.bean.EnterpriseBean;

import register.RegistSelectListener;

public final class EnterpriseItemClickListener implements z2.a_2 {
   public final EnterpriseDialog dialog;

   /**
    * The callback must be a RegistSelectListener. The chosen enterprise's id, name, address,
    * en_class and type are written straight into the registration screen.
    */
   @Override
   public final void a(y2.b_2<?, ?> adapter, View view, int position) {
      EnterpriseBean enterprise = (EnterpriseBean)adapter.u(position);
      EnterpriseDialog.EnterpriseSelectListener selectListener = this.dialog.callback;
      // Without a callback nothing is written and the dialog stays open.
      if (selectListener != null) {
         RegistSelectListener callback = (RegistSelectListener)selectListener;
         RegistAc activity = callback.activity;
         activity.enterpriseId = enterprise.id;
         ((RegisterBindingBase) activity.mBinding).tvSelectEnterprise.setText(enterprise.name);
         ((RegisterBindingBase) callback.activity.mBinding).tvEnterpriseAddress.setText(enterprise.address);
         ((RegisterBindingBase) callback.activity.mBinding).tvEnterpriseType.setText(enterprise.en_class);
         ((RegisterBindingBase) callback.activity.mBinding).tvTab.setText(enterprise.type);
         this.dialog.dismiss();
      }

   }

   public EnterpriseItemClickListener(EnterpriseDialog dialog) {
      this.dialog = dialog;
   }
}
