/*
 * Wraps Dialog only to fix its theme to R.style.DialogTheme, so every loading dialog shares one
 * look.
 */
package widget;

import android.app.Dialog;
import android.content.Context;

import com.norlaro.exam.R;

/**
 * The "loading" dialog; its screen sets the content (dialog_loading) and the tip.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.DialogTheme);
    }
}
