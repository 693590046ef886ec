/*
 * Keeps the last Toast it made and cancels it before showing a new one, so quick calls replace the
 * text instead of queueing. Null or empty text is ignored and leaves the current toast showing.
 */
package widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * One toast per screen: a new text replaces the one showing.
 */
public final class ToastHelper {
    private final Context context;
    private Toast toast;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public void show(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
