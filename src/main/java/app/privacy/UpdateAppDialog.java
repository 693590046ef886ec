/*
 * App-update prompt with a title, content, cancel and confirm buttons, a button row and a progress
 * bar. It cannot be closed by back press or an outside tap, and the constructor attaches no button
 * listeners. show sizes the dialog to 80 percent of the screen width. Like dismiss, show catches
 * and prints exceptions.
 */
package app.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import util.ListUtils;
import com.common.app.base.BaseActivity;
import com.norlaro.exam.R;

public final class UpdateAppDialog extends Dialog {
    public TextView titleView, contentView;
    public TextView cancelButton, confirmButton;
    public View bottomButtons;
    public ProgressBar progressBar;

    public Context context;

    public UpdateAppDialog(final BaseActivity context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // With both turned off, the dialog closes only through a dismiss call, such as the one in
        // NegativeClickListener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_update_app, null));
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.tv_dialog_confirm);
        cancelButton = findViewById(R.id.tv_dialog_cancel);
        bottomButtons = findViewById(R.id.ll_bottom_btn);
        progressBar = findViewById(R.id.update_progress);
        // Progress counts in hundredths, so a value of 45 fills 45 percent of the bar.
        progressBar.setMax(100);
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
        if (context != null) {
            try {
                // Nothing is shown for a finishing activity or an already visible dialog, so
                // repeated calls leave the open dialog as it is.
                if (!((Activity) context).isFinishing()
                        && !isShowing()) {
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    // For example, a 720 px wide screen gives a width of 576 px.
                    layoutParams.width = (int) (ListUtils.getScreenWidth() * 0.8);
                    getWindow().setAttributes(layoutParams);
                    super.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
