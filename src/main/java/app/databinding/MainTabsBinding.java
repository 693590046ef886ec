/*
 * Abstract base for the tab screen that keeps final references to the view pager, the radio group
 * and its four buttons. Subclasses find these views and pass them in. The constructor only stores
 * them, taking the parameters in an order that differs from the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class MainTabsBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup rgTabs;
    @NonNull
    public final ViewPager2 vpFragment;
    @NonNull
    public final RadioButton rbHomepage;
    @NonNull
    public final RadioButton rbMine;
    @NonNull
    public final RadioButton rbMycourse;
    @NonNull
    public final RadioButton rbRank;

    public MainTabsBinding(Object _bindingComponent, View _root
        , RadioButton rbHomepage
        , RadioButton rbMine
        , RadioButton rbMycourse
        , RadioButton rbRank
        , RadioGroup rgTabs
        , ViewPager2 vpFragment
    ) {
        super(0, _root, _bindingComponent);
        this.rbHomepage = rbHomepage;
        this.rbMine = rbMine;
        this.rbMycourse = rbMycourse;
        this.rbRank = rbRank;
        this.rgTabs = rgTabs;
        this.vpFragment = vpFragment;
    }
}
