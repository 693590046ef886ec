/*
 * Closes the bottom list dialog when its cancel text is tapped. It does not call the dialog's
 * callback.
 */
package app.privacy;

import android.view.View;

public final class BottomListCancelListener implements View.OnClickListener {
   public final BottomListDialog dialog;

   public BottomListCancelListener(BottomListDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
