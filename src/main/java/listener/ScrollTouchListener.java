/*
 * Hides the soft keyboard whenever the registration form is touched while some view has focus.
 */
package listener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norlaro.exam.activity.login.RegistAc;

/**
 * Touching the form outside a field puts the keyboard away; the scroll goes on.
 */
public final class ScrollTouchListener implements View.OnTouchListener {
    public final RegistAc activity;

    public ScrollTouchListener(RegistAc activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View focused = activity.getCurrentFocus();
        // getCurrentFocus is null when nothing holds focus, and then there is no window token to
        // hide the keyboard from.
        if (focused != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        // Runs for every touch event, moves included; not consuming the event lets the view's own
        // handling follow.
        return false;
    }
}
