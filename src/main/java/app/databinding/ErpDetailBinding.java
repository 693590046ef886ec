/*
 * Holds final references to the staff list screen's views so a concrete binding can pass them in
 * once and callers use them without lookups; binding logic is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for an enterprise's staff list: back button, search and position filter, title, the chosen
 * position and the employee count.
 */
public abstract class ErpDetailBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor and never reassigned, so callers may keep the
     * reference.
     */
    public final ImageView backButton;
    public final LinearLayout positionView;
    public final LinearLayout searchView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView countText;
    public final TextView positionText;

    public ErpDetailBinding(Object bindingComponent, View rootView, ImageView backButton, LinearLayout positionView,
                            LinearLayout searchView, RecyclerView recyclerView, TextView titleText, TextView countText,
                            TextView positionText) {
        // The 0 tells ViewDataBinding that this layout observes no fields.
        super(0, rootView, bindingComponent);
        this.backButton = backButton;
        this.positionView = positionView;
        this.searchView = searchView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.countText = countText;
        this.positionText = positionText;
    }
}
