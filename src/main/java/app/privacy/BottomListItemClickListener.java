/*
 * Reports a tapped bottom-list row to the dialog's callback as its position and string, and then
 * dismisses the dialog.
 */
package app.privacy;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class BottomListItemClickListener implements OnItemClickListener {
   public final BottomListDialog dialog;

   public BottomListItemClickListener(BottomListDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
      String option = (String) adapter.getItem(position);
      BottomListDialog.BottomListCallback callback = this.dialog.callback;
      // Dismissal sits inside this check, so with no callback set a tap leaves the dialog open.
      if (callback != null) {
         callback.onItemSelected(position, option);
         this.dialog.dismiss();
      }

   }
}
