/*
 * Base binding for a layout pairing a MagicIndicator with a ViewPager2. It stores the two views
 * passed by its subclass and declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ViewPagerIndicatorBinding extends ViewDataBinding {
    public final MagicIndicator magicIndicator;
    public final ViewPager2 vpFragment;

    public ViewPagerIndicatorBinding(Object bindingComponent, View root, MagicIndicator magicIndicator, ViewPager2 vpFragment) {
        super(0, root, bindingComponent);
        this.magicIndicator = magicIndicator;
        this.vpFragment = vpFragment;
    }
}
