/*
 * Base binding for a settings layout with two check boxes, two text fields and a text view, plus a
 * LoginViewModel variable that subclasses set through setSettings(). It passes 2 rather than 0 as
 * the first argument to the ViewDataBinding constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import viewmodel.LoginViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
    public LoginViewModel settings;
    public final CheckBox checkBoxOne;
    public final CheckBox checkBoxTwo;
    public final EditText editTextOne;
    public final EditText editTextTwo;
    public final TextView textView;

    public SettingsBinding(Object bindingComponent, View root, CheckBox checkBoxOne, CheckBox checkBoxTwo, EditText editTextOne, EditText editTextTwo, TextView textView) {
        super(2, root, bindingComponent);
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.editTextOne = editTextOne;
        this.editTextTwo = editTextTwo;
        this.textView = textView;
    }

    public abstract void setSettings(LoginViewModel settings);
}
