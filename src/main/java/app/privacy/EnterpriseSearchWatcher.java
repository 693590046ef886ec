/*
 * Filters the enterprise dialog as its search text changes. After each edit it rebuilds
 * filteredEnterprises from the full enterprise list and tells the adapter to redraw.
 */
package app.privacy;

import android.text.Editable;
import android.text.TextWatcher;

import util.ListUtils;
import app.common.util.CommonUtils;
import com.norlaro.exam.bean.EnterpriseBean;

import java.util.Iterator;

public final class EnterpriseSearchWatcher implements TextWatcher {
   public final EnterpriseDialog dialog;

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public final void afterTextChanged(Editable s) {
      String keyword = s.toString();

      // Without a source list, the shown rows stay untouched and the adapter is not notified.
      if (ListUtils.isEmpty(this.dialog.enterprises)) {
         return;
      }

      // Blank search text restores every enterprise.
      if (CommonUtils.isEmptyText(keyword)) {
         this.dialog.filteredEnterprises.clear();
         this.dialog.filteredEnterprises.addAll(this.dialog.enterprises);
      } else {
         this.dialog.filteredEnterprises.clear();
         Iterator<EnterpriseBean> iterator = this.dialog.enterprises.iterator();

         while(iterator.hasNext()) {
            EnterpriseBean bean = iterator.next();
            if (bean != null) {
               String name = bean.name;
               // Matches in either direction. A name "Grand Hotel" matches the keyword "Hotel",
               // and the keyword "Grand Hotel East" matches the name "Grand Hotel".
               // String.contains is case-sensitive, and entries with a null name drop out while
               // searching.
               if (name != null && (name.contains(keyword) || keyword.contains(bean.name))) {
                  this.dialog.filteredEnterprises.add(bean);
               }
            }
         }
      }

      this.dialog.adapter.notifyDataSetChanged();
   }

   public EnterpriseSearchWatcher(EnterpriseDialog dialog) {
      this.dialog = dialog;
   }
}
