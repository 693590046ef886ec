/*
 * Confirm handler that only calls onConfirm on its callback, if one is set. It holds no dialog and
 * dismisses nothing, so the callback decides what happens next.
 */
package app.privacy;

import android.view.View;


public final class PositiveClickListener implements View.OnClickListener {
   public final DialogCallback callback;

   public PositiveClickListener(DialogCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onClick(View view) {
      if (this.callback != null) {
         this.callback.onConfirm();
      }

   }
}
