/*
 * Abstract binding base that keeps the one TextView of its layout in a final field for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NumBaseBinding extends ViewDataBinding {
    public final TextView num;

    public NumBaseBinding(Object obj, View view, TextView textView) {
        super(0, view, obj);
        this.num = textView;
    }
}
