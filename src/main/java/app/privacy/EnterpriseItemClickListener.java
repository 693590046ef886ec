/*
 * Applies a tapped enterprise to the registration screen. It stores the enterprise id on the
 * RegistAc activity and fills four text views in its binding with the name, address, class and
 * type. It then dismisses the dialog.
 */
package app.privacy;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.databinding.RegisterBindingBase;
import com.norlaro.exam.activity.login.RegistAc;
import com.norlaro.exam.bean.EnterpriseBean;

import listener.RegistSelectListener;

public final class EnterpriseItemClickListener implements OnItemClickListener {
   public final EnterpriseDialog dialog;

   @Override
   public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
      EnterpriseBean enterprise = (EnterpriseBean)adapter.getItem(position);
      EnterpriseDialog.EnterpriseSelectListener selectListener = this.dialog.callback;
      // With no callback set, the tap does nothing and the dialog stays open.
      if (selectListener != null) {
         // The callback must be a RegistSelectListener, because it carries the activity whose
         // field and views are written.
         RegistSelectListener callback = (RegistSelectListener)selectListener;
         RegistAc activity = callback.activity;
         // The id is kept on the activity, while the bound views only show text.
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
