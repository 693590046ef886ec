package app.privacy;

import android.view.View;

public final class BottomListItemClickListener implements z2.a_2 {
   public final BottomListDialog dialog;

   public BottomListItemClickListener(BottomListDialog dialog) {
      this.dialog = dialog;
   }

   /**
    * Items are read as Strings. With no callback set, the tap is ignored and the dialog stays
    * open.
    */
   @Override
   public final void a(y2.b_2<?, ?> adapter, View view, int position) {
      String option = (String) adapter.u(position);
      BottomListDialog.BottomListCallback callback = this.dialog.callback;
      if (callback != null) {
         callback.onItemSelected(position, option);
         this.dialog.dismiss();
      }

   }
}
