/*
 * Bottom answer-sheet dialog that shows `items` through an AnswerAdapter in a RecyclerView and
 * reports the user's choice to `callback`. Tapping an item goes through AnswerSheetItemListener,
 * which passes the tapped option index. The OK button goes through AnswerSheetOkListener, which
 * passes -1. Both listeners then dismiss the dialog.
 */
package app.privacy;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.R;
import exam.adapter.AnswerAdapter;

import java.util.ArrayList;

/**
 * 答题卡列表
 */
public final class AnswerSheetDialog extends Dialog {
   public AnswerSheetCallback callback;
   /**
    * The constructor passes this same list object to the AnswerAdapter constructor.
    */
   public ArrayList items = new ArrayList<>();
   public RecyclerView recyclerView;
   public AnswerAdapter adapter;

   public AnswerSheetDialog(Context context) {
      super(context, R.style.DialogBottomTheme);
      this.setContentView(R.layout.dialog_answer_sheet);
      this.findViewById(R.id.btn_ok).setOnClickListener(new AnswerSheetOkListener(this));
      this.recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
      AnswerAdapter answerAdapter = new AnswerAdapter(items);
      adapter = answerAdapter;
      answerAdapter.listener = new AnswerSheetItemListener(this);
      this.recyclerView.setAdapter(answerAdapter);
      Window window = this.getWindow();
      if (window != null) {
         WindowManager.LayoutParams attributes = window.getAttributes();
         // The sheet spans the full width and sits on the bottom edge.
         attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
         attributes.gravity = Gravity.BOTTOM;
         // Reports the edited attributes through the dialog's window-attributes hook, so the new
         // width and gravity take effect.
         this.onWindowAttributesChanged(attributes);
         // Touch-outside cancelling is turned on only when a window exists.
         super.setCanceledOnTouchOutside(true);
      }
   }

   /**
    * Receives the chosen option index, or -1 when the OK button closes the sheet.
    */
   public interface AnswerSheetCallback {
      void onItemSelected(int position);
   }
}
