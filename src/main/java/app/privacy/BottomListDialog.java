/*
 * Bottom sheet offering a list of string options. The constructor wires a BottomListAdapter, whose
 * row taps go to BottomListItemClickListener, and a cancel text that only dismisses. Callers set
 * `callback`, fill the rows with updateData, and then call show. show and dismiss print any
 * exception instead of passing it on.
 */
package app.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import util.ListUtils;
import com.norlaro.exam.R;

import java.util.List;

public final class BottomListDialog extends Dialog {
   /**
    * Receives the tapped position and its text. While this is null, row taps neither report
    * anything nor dismiss the dialog.
    */
   public BottomListCallback callback;
   public final Context context;
   public RecyclerView recyclerView;
   public BottomListAdapter adapter;

   public BottomListDialog(Context context) {
      super(context, R.style.DialogBottomTheme);
      this.setCancelable(true);
      this.setCanceledOnTouchOutside(true);
      this.context = context;
      View view = this.getLayoutInflater().inflate(R.layout.dialog_bottom_list, null);
      this.setContentView(view);
      this.recyclerView = (RecyclerView) view.findViewById(R.id.rcv_options);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
      BottomListAdapter listAdapter = new BottomListAdapter();
      this.adapter = listAdapter;
      listAdapter.itemClickListener = new BottomListItemClickListener(this);
      this.recyclerView.setAdapter(listAdapter);
      ((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener(new BottomListCancelListener(this));
   }

   /**
    * Replaces the rows and sizes the list to fit them. For example, 3 options give a height of 3 ×
    * dpToPx(55), while 20 options are capped at 8 rows. When ListUtils.isNotEmpty rejects the
    * list, the height from the previous call stays.
    */
   public final void updateData(List<String> options) {
      BaseQuickAdapter listAdapter = this.adapter;
      if (listAdapter != null) {
         listAdapter.setList(options);
         if (ListUtils.isNotEmpty(options)) {
            // the list grows with its items up to 8 rows
            int optionsSize = options.size();
            int limit = optionsSize > 8 ? 8 : optionsSize;
            // Each row counts as 55 dp, converted to pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ListUtils.dpToPx(55.0F) * limit);
            this.recyclerView.setLayoutParams(params);
         }

      }
   }

   @Override
   public final void dismiss() {
      try {
         super.dismiss();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void show() {
      // A null context shows nothing. A context that is not an Activity throws on the cast, and
      // the catch swallows that. Unlike MessageDialog, there is no isShowing check here.
      if (this.context != null) {
         try {
            if (!((Activity) this.context).isFinishing()) {
               // The width is reset to the full screen width on every show.
               this.getWindow().setGravity(Gravity.BOTTOM);
               WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
               layoutParams.width = ListUtils.getScreenWidth();
               this.getWindow().setAttributes(layoutParams);
               super.show();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }

   public interface BottomListCallback {
      /**
       * position is the row's adapter position, and option is that row's string.
       */
      void onItemSelected(int position, String option);
   }
}
