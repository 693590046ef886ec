/*
 * Cancel handler for UpdateAppDialog: it calls onCancel on the callback given at construction, if
 * any, and then dismisses that dialog.
 */
package app.privacy;

import android.view.View;


public final class NegativeClickListener implements View.OnClickListener {
   public final UpdateAppDialog dialog;
   /**
    * Fixed at construction, whereas the MessageDialog listeners read the dialog's callback on each
    * click.
    */
   public final DialogCallback callback;

   public NegativeClickListener(UpdateAppDialog dialog, DialogCallback callback) {
      this.dialog = dialog;
      this.callback = callback;
   }

   @Override
   public void onClick(View view) {
      if (this.callback != null) {
         this.callback.onCancel();
      }

      this.dialog.dismiss();
   }
}
