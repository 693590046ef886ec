/*
 * Closes the enterprise dialog from its cancel text without calling any callback.
 */
package app.privacy;

import android.view.View;

public final class EnterpriseCancelClickListener implements View.OnClickListener {
   public final EnterpriseDialog dialog;

   public EnterpriseCancelClickListener(EnterpriseDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
