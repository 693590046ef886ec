/*
 * Abstract base for a submit form that holds a submit button and a text input. A subclass finds
 * both views, and the constructor stores them in fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SubmitEditBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etContent;

    public SubmitEditBinding(Object _bindingComponent, View _root
        , Button btnSubmit
        , EditText etContent
    ) {
        super(0, _root, _bindingComponent);
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
    }
}
