/*
 * Maps a checked radio button to a page of the main activity's view pager. The page order depends
 * on the activity's industryId. With "4", four buttons map to pages 0, 2, 1 and 3; with any other
 * value, only the course and mine buttons map, to pages 0 and 1.
 */
package app.tabs;

import android.widget.RadioGroup;

import com.norlaro.exam.R;
import com.norlaro.exam.activity.MainActivity;

import app.databinding.MainTabsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TabSwitchListener implements RadioGroup.OnCheckedChangeListener {

    public final MainActivity activity;

    public TabSwitchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        MainActivity mainActivity = this.activity;
        // areEqual is null-safe, so a null industryId takes the two-page branch below.
        if (Intrinsics.areEqual("4", mainActivity.industryId)) {
            if (checkedId == R.id.rb_homepage) {
                ((MainTabsBinding) mainActivity.mBinding).vpFragment.setCurrentItem(0);
                return;
            } else if (checkedId == R.id.rb_rank) {
                ((MainTabsBinding) mainActivity.mBinding).vpFragment.setCurrentItem(2);
                return;
            } else if (checkedId == R.id.rb_mycourse) {
                ((MainTabsBinding) mainActivity.mBinding).vpFragment.setCurrentItem(1);
                return;
            } else if (checkedId == R.id.rb_mine) {
                ((MainTabsBinding) mainActivity.mBinding).vpFragment.setCurrentItem(3);
                return;
            } else {
                return;
            }
        }
        // Any other id, including rb_homepage and rb_rank here, leaves the current page unchanged.
        if (checkedId == R.id.rb_mycourse) {
            ((MainTabsBinding) mainActivity.mBinding).vpFragment.setCurrentItem(0);
        } else if (checkedId == R.id.rb_mine) {
            ((MainTabsBinding) mainActivity.mBinding).vpFragment.setCurrentItem(1);
        }
    }
}
