package app.privacy;

import com.norlaro.exam.activity.exam.ExamQuestionActivity;

import listener.AnswerSheetSelectListener;

/**
 * Forwards a picked answer to the dialog's callback, then closes the sheet whether or not a
 * callback is set.
 */
public final class AnswerSheetItemListener implements AnswerSheetSelectListener {
   public final AnswerSheetDialog dialog;

   public AnswerSheetItemListener(AnswerSheetDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onAnswerSelected(int index, int optionIndex) {
      AnswerSheetDialog.AnswerSheetCallback callback = this.dialog.callback;
      // The callback must be an ExamQuestionActivity.SheetSelectCallback. Only optionIndex is
      // passed on, and index is dropped.
      if (callback != null) {
         ((ExamQuestionActivity.SheetSelectCallback) callback).onSelect(optionIndex);
      }

      this.dialog.dismiss();
   }
}
