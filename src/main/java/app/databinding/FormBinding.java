/*
 * Holds direct references to the three text inputs and the one label of a form layout. A subclass
 * constructor hands them in, and they stay fixed for the binding's lifetime. No data variables or
 * binding logic live here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvLabel;

    public FormBinding(Object _bindingComponent, View _root
        , EditText etAddress
        , EditText etName
        , EditText etPhone
        , TextView tvLabel
    ) {
        super(0, _root, _bindingComponent);
        this.etAddress = etAddress;
        this.etName = etName;
        this.etPhone = etPhone;
        this.tvLabel = tvLabel;
    }
}
