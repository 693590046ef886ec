/*
 * Turns the adapter's ViewPager2 to the tapped tab's position, so tapping a title changes the
 * page.
 */
package exam.adapter;

import android.view.View;

public final class PagerTabClickListener implements View.OnClickListener {

    public final PagerTitleAdapter adapter;
    public final int position;

    public PagerTabClickListener(PagerTitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.viewPager.setCurrentItem(position);
    }
}
