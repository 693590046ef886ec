/*
 * Feeds a ViewPager2 from a list of fragments that are already built: one page per list entry, and
 * each page gets the fragment stored at its index.
 */
package exam.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ExamFragmentAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public ExamFragmentAdapter(FragmentActivity fragmentActivity, ArrayList<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance rather than creating a fragment, so the list must hold a
        // distinct fragment for each position.
        return fragments.get(position);
    }
}
