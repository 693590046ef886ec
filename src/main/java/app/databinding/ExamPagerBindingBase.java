/*
 * Abstract base holding final references to the next and up buttons, the position, timer and total
 * text views, and the ViewPager2. Each is assigned once by the constructor, and setActions is left
 * to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ExamPagerBindingBase extends ViewDataBinding {

    public final Button btnNext;
    public final Button btnUp;
    public final TextView tvCurPosition;
    public final TextView tvTimer;
    public final TextView tvTotal;
    public final ViewPager2 vpFragment;

    /**
     * Three TextView and two Button parameters arrive by position, so a subclass must pass them in
     * exactly this order; a swap still compiles.
     */
    public ExamPagerBindingBase(Object bindingComponent, View root, Button btnNext,
                                Button btnUp, TextView tvCurPosition, TextView tvTimer, TextView tvTotal,
                                ViewPager2 vpFragment) {
        super(0, root, bindingComponent);
        this.btnNext = btnNext;
        this.btnUp = btnUp;
        this.tvCurPosition = tvCurPosition;
        this.tvTimer = tvTimer;
        this.tvTotal = tvTotal;
        this.vpFragment = vpFragment;
    }


    public abstract void setActions();

}
