/*
 * Right-button handler of MessageDialog: it calls onConfirm on the current callback, if one is
 * set, and then dismisses the dialog.
 */
package app.privacy;

import android.view.View;


public final class MessageConfirmClickListener implements View.OnClickListener {
   public final MessageDialog dialog;

   public MessageConfirmClickListener(MessageDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // Read at click time, so this is the callback from the latest showMessage call.
      DialogCallback callback = this.dialog.callback;
      if (callback != null) {
         callback.onConfirm();
      }

      this.dialog.dismiss();
   }
}
