/*
 * Abstract holder for a content text and left and right texts handed in by a subclass; it adds no
 * binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBaseBinding extends ViewDataBinding  {
    public final TextView contentText;
    public final TextView leftText;
    public final TextView rightText;
    public TripleTextBaseBinding(final Object o, final View view, final TextView contentText, final TextView leftText, final TextView rightText) {
        super(0, view, o);
        this.contentText = contentText;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
