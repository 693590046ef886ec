/*
 * Supplies the tab titles and the underline indicator for the MagicIndicator tab bar on a result
 * screen, linked to a ViewPager2. getItemCount gives one tab per title, and a null title list
 * gives none. Each title view gets its normal and selected colours from colour resources and a
 * TabClickListener. That listener turns the pager to the title's page, and a tap does nothing
 * while the pager is null.
 */
package exam.adapter;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.norlaro.exam.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import util.ListUtils;
import compat.ColorCompat;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public final class ResultTitleAdapter extends CommonNavigatorAdapter {

    public List<String> titles;
    public ViewPager2 viewPager;

    public ResultTitleAdapter(ArrayList<String> titles, ViewPager2 viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getItemCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public LinePagerIndicator createIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(ColorCompat.getColor(context, R.color.color_blue));
        // The line is 25 dp wide and is converted to pixels with ListUtils.dpToPx. MODE_EXACTLY
        // keeps it at that width whatever the length of the title text.
        indicator.setLineWidth(ListUtils.dpToPx(25f));
        indicator.setLineHeight(ListUtils.dpToPx(3f));
        indicator.setYOffset(ListUtils.dpToPx(8f));
        indicator.setRoundRadius(ListUtils.dpToPx(2f));
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        return indicator;
    }

    @Override
    public ColorTransitionPagerTitleView createTitleView(Context context, int position) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        titleView.setTextSize(16f);
        // titles is not null here, since a null list gives a count of zero and no title view is
        // then requested.
        titleView.setText(titles.get(position));
        titleView.setNormalColor(ColorCompat.getColor(context, R.color.color_333333));
        titleView.setSelectedColor(ColorCompat.getColor(context, R.color.color_blue));
        titleView.setOnClickListener(new TabClickListener(this, position));
        return titleView;
    }
}
