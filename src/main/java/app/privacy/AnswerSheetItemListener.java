/*
 * Passes a tapped answer-sheet option to the dialog's callback, if one is set, and then closes the
 * dialog.
 */
package app.privacy;

import listener.AnswerSheetSelectListener;

public final class AnswerSheetItemListener implements AnswerSheetSelectListener {
   public final AnswerSheetDialog dialog;

   public AnswerSheetItemListener(AnswerSheetDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onItemClick(int index, int optionIndex) {
      AnswerSheetDialog.AnswerSheetCallback callback = this.dialog.callback;
      // Only optionIndex is passed on, and index is dropped.
      if (callback != null) {
         callback.onItemSelected(optionIndex);
      }

      // Dismissal runs even with no callback set, so any item tap closes the sheet.
      this.dialog.dismiss();
   }
}
