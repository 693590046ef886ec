/*
 * Turns the result adapter's ViewPager2 to the tapped title's position. The pager is read from the
 * adapter at click time, so a pager set after the title was built is used. While the pager is null
 * the tap has no effect.
 */
package exam.adapter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class TabClickListener implements View.OnClickListener {

    public final int position;
    public final ResultTitleAdapter adapter;

    public TabClickListener(ResultTitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ViewPager2 viewPager2 = adapter.viewPager;
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(position);
        }
    }
}
