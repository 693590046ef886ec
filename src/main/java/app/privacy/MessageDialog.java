/*
 * Centered message dialog with a title, an optional body and one or two buttons. showMessage
 * stores the callback, fills the views and shows the dialog. The right button calls onConfirm and
 * the left button calls onCancel, and each then dismisses. show and dismiss print and swallow
 * exceptions.
 */
package app.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import util.ListUtils;
import com.norlaro.exam.R;

/**
 * 通用消息对话框
 */
public final class MessageDialog extends Dialog {
   /**
    * Replaced on each showMessage call. Closing by back press or an outside tap runs neither
    * button listener.
    */
   public DialogCallback callback;
   public Context context;
   public TextView titleView;
   public TextView contentView;
   public TextView leftButton;
   public TextView rightButton;

   public MessageDialog(Context context) {
      super(context, R.style.DialogTheme);
      this.context = context;
      this.setCancelable(true);
      this.setCanceledOnTouchOutside(true);
      this.setContentView(R.layout.dialog_common);
      this.titleView = (TextView)this.findViewById(R.id.title);
      this.contentView = (TextView)this.findViewById(R.id.content);
      this.leftButton = (TextView)this.findViewById(R.id.left);
      this.rightButton = (TextView)this.findViewById(R.id.right);
      this.rightButton.setOnClickListener(new MessageConfirmClickListener(this));
      this.leftButton.setOnClickListener(new MessageCancelClickListener(this));
   }

   /**
    * Can be called again: each call overwrites the callback and every view. A null or empty
    * leftBtnTxt hides the left button, leaving only the right one.
    */
   public final void showMessage(String title, String msg, String leftBtnTxt, String rightBtnTxt, DialogCallback callback) {
      this.callback = callback;
      this.titleView.setText(title);

      // An empty message hides the body.
      if (TextUtils.isEmpty(msg)) {
         this.contentView.setVisibility(View.GONE);
      } else {
         this.contentView.setVisibility(View.VISIBLE);
         // LinkMovementMethod lets the body handle link taps and scroll when its text is taller
         // than the view.
         this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
         this.contentView.setText(msg);
      }

      if (TextUtils.isEmpty(leftBtnTxt)) {
         this.leftButton.setVisibility(View.GONE);
      } else {
         this.leftButton.setVisibility(View.VISIBLE);
         this.leftButton.setText(leftBtnTxt);
      }

      // The right button is always shown, and a null text leaves it blank.
      this.rightButton.setText(rightBtnTxt);
      this.show();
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
      if (this.context != null) {
         try {
            // Because of the isShowing check, calling showMessage on an open dialog updates its
            // views without showing it again.
            if (!((Activity)this.context).isFinishing() && !this.isShowing()) {
               WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
               // The width is 80 percent of the screen width; for example, 1080 px gives 864 px.
               layoutParams.width = (int)((double)ListUtils.getScreenWidth() * 0.8D);
               this.getWindow().setAttributes(layoutParams);
               super.show();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
}
