/*
 * Wires a PrivacyDialog's decline click to its callback's cancel path and then to closing the
 * dialog. The listener is read at click time, so a callback set after this object was built is
 * still used.
 */
package app.privacy;

import android.view.View;


/**
 * Reports onCancel, not onConfirm, when a listener is set, then closes the PrivacyDialog.
 */
public final class PrivacyDeclineClickListener implements View.OnClickListener {
   public final PrivacyDialog PrivacyDialog;

   public PrivacyDeclineClickListener(PrivacyDialog PrivacyDialog) {
      this.PrivacyDialog = PrivacyDialog;
   }

   @Override
   public final void onClick(View view) {
       DialogCallback listener = PrivacyDialog.listener;

       if (listener != null) {
           listener.onCancel();
       }

       PrivacyDialog.dismiss();
   }
}
