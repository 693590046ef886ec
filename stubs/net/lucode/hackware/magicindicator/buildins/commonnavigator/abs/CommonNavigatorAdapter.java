// Stands in for MagicIndicator's CommonNavigatorAdapter: the titles and the underline of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public abstract class CommonNavigatorAdapter {
    /**
     * There is no notifyDataSetChanged, unlike MagicIndicator's adapter, so a changed count never
     * reaches the navigator.
     */
    public abstract int getItemCount();

    public abstract LinePagerIndicator createIndicator(Context context);

    public abstract ColorTransitionPagerTitleView createTitleView(Context context, int index);
}
