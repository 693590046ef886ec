/*
 * Abstract binding base that exposes a MagicIndicator tab strip and a ViewPager2 for layouts that
 * pair them. Concrete bindings pass both views to the constructor after looking them up.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TabIndicatorPagerBinding extends ViewDataBinding {
    public final MagicIndicator magicIndicator;
    public final ViewPager2 viewPager;

    public TabIndicatorPagerBinding(Object obj, View view, MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        super(0, view, obj);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager2;
    }
}
