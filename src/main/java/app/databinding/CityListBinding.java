/*
 * Base binding for a city list layout that keeps the text field, back image and list view passed
 * in by its subclass, and declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class CityListBinding extends ViewDataBinding {
    public final EditText etContent;
    public final ImageView ivBack;
    public final ListView totalCityLv;

    public CityListBinding(Object bindingComponent, View root, EditText etContent, ImageView ivBack, ListView totalCityLv) {
        super(0, root, bindingComponent);
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.totalCityLv = totalCityLv;
    }
}
