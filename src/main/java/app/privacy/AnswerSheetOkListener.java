/*
 * Handles the OK button by passing -1 to the dialog's callback, if one is set, and then dismissing
 * the dialog.
 */
package app.privacy;

import android.view.View;

public final class AnswerSheetOkListener implements View.OnClickListener {
   public final AnswerSheetDialog dialog;

   public AnswerSheetOkListener(AnswerSheetDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      AnswerSheetDialog.AnswerSheetCallback callback = this.dialog.callback;
      if (callback != null) {
         // -1 stands in place of an option index, so the callback can tell this button apart from
         // an item tap.
         callback.onItemSelected(-1);
      }

      this.dialog.dismiss();
   }
}
