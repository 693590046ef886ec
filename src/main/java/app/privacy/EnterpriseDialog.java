/*
 * Bottom sheet listing enterprises, with a search box. The caller sets `enterprises` as the full
 * source, puts the rows to show in `filteredEnterprises`, and sets `callback`. Typing in the box
 * runs EnterpriseSearchWatcher, which rebuilds `filteredEnterprises` from `enterprises`. Tapping a
 * row runs EnterpriseItemClickListener, which writes the choice to the registration screen. show
 * and dismiss print and swallow exceptions.
 */
package app.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ListUtils;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.EnterpriseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业列表
 */
public final class EnterpriseDialog extends Dialog {
   public EnterpriseSelectListener callback;
   /**
    * Source list for searching. While it is null or empty, typing in the search box changes
    * nothing.
    */
   public List<EnterpriseBean> enterprises;
   /**
    * The adapter gets this same list object. The caller fills it with every enterprise, and the
    * search watcher refills it as the search text changes.
    */
   public ArrayList filteredEnterprises = new ArrayList<>();
   /**
    * Kept so show can check the owning Activity before displaying.
    */
   public final Context context;
   public RecyclerView recyclerView;
   public EnterpriseNameAdapter adapter;

   public EnterpriseDialog(Context context) {
      super(context, R.style.DialogBottomTheme);
      this.setCancelable(true);
      this.setCanceledOnTouchOutside(true);
      this.context = context;
      View view = this.getLayoutInflater().inflate(R.layout.dialog_enterprise_name, null);
      this.setContentView(view);
      ((EditText) view.findViewById(R.id.et_select_enterprise)).addTextChangedListener(new EnterpriseSearchWatcher(this));
      this.recyclerView = (RecyclerView) view.findViewById(R.id.rcv_options);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
      EnterpriseNameAdapter nameAdapter = new EnterpriseNameAdapter(this.filteredEnterprises);
      this.adapter = nameAdapter;
      nameAdapter.itemClickListener = new EnterpriseItemClickListener(this);
      this.recyclerView.setAdapter(nameAdapter);
      ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(new EnterpriseCancelClickListener(this));
   }

   @Override
   public final void dismiss() {
      // Any exception raised while dismissing is printed and dropped.
      try {
         super.dismiss();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void show() {
      if (this.context != null) {
         try {
            // context must be an Activity, otherwise the cast throws inside the try and nothing is
            // shown. The width is the full screen width.
            if (!((Activity)this.context).isFinishing()) {
               this.getWindow().setGravity(Gravity.BOTTOM);
               WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
               layoutParams.width = ListUtils.getScreenWidth();
               this.getWindow().setAttributes(layoutParams);
               super.show();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Declares no methods. EnterpriseItemClickListener casts the stored instance to
    * RegistSelectListener, so any other implementation fails there with a ClassCastException.
    */
   public interface EnterpriseSelectListener {
   }
}
