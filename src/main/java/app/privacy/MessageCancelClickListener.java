/*
 * Left-button handler of MessageDialog: it calls onCancel on the callback, if one is set, and then
 * dismisses the dialog.
 */
package app.privacy;

import android.view.View;


public final class MessageCancelClickListener implements View.OnClickListener {
   public final MessageDialog dialog;

   public MessageCancelClickListener(MessageDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      DialogCallback callback = this.dialog.callback;
      if (callback != null) {
         callback.onCancel();
      }

      // Dismissal runs even when no callback is set.
      this.dialog.dismiss();
   }
}
