/*
 * Abstract base for a text view paired with a radio group. It holds the TextBean that subclasses
 * receive through setTextBean() and adds no binding logic itself.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.bean.TextBean;

public abstract class TextChoiceBinding extends ViewDataBinding  {
    public final RadioGroup radioGroup;
    public final TextView textView;
    public TextBean textBean;
    public TextChoiceBinding(final Object o, final View view, final RadioGroup radioGroup, final TextView textView) {
        super(0, view, o);
        this.radioGroup = radioGroup;
        this.textView = textView;
    }
    public abstract void setTextBean(TextBean textBean);
}
