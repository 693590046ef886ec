/*
 * Shows two swipeable pages, a training-video list and a training-document list, under a tab strip
 * of matching titles. The ViewPager2 gets a fragment adapter, and a CommonNavigator built from the
 * titles is set on the MagicIndicator. Nothing else in this code links the indicator to the pager,
 * so initViewListener relays every scroll, state and selection event from the pager to the
 * navigator to keep the tab highlight in step. No presenter is created because the screen makes no
 * requests of its own.
 */
package com.norlaro.exam.activity.exam;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;

import exam.adapter.ExamFragmentAdapter;
import exam.adapter.ResultTitleAdapter;

import compat.ColorCompat;

import config.AppBuildConfig;

import app.databinding.TabIndicatorPagerBinding;

import exam.fragment.TrainFileFragment;
import exam.fragment.TrainVideoFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.main.StatusBarUtil;

/**
 * 素材广场
 */
public final class TrainDataAc extends BaseActivity<TabIndicatorPagerBinding, BasePresenter<?>> {

    public static final int DEFAULT_TAB = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.ac_train_data;
    }

    @Override
    public final void initView() {
        StatusBarUtil.setStatusBarColor(this, ColorCompat.getColor(this, R.color.color_white));
        StatusBarUtil.setStatusBarDarkMode(this, true);
        initBaseTitle("素材广场");
        // Fragment order must match the title order: index 0 is the videos, index 1 the documents.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new TrainVideoFragment());
        fragments.add(new TrainFileFragment());
        ExamFragmentAdapter adapter = new ExamFragmentAdapter(this, fragments);
        mBinding.viewPager.setAdapter(adapter);
        // Titles are listed in the same order as the fragments, so title i labels page i.
        ArrayList<String> titles = AppBuildConfig.toArrayList(new String[]{"培训视频", "考试培训资料"});

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The title adapter receives the pager as well as the titles.
        commonNavigator.setAdapter(new ResultTitleAdapter(titles, mBinding.viewPager));
        // Adjust mode spreads the two titles evenly across the indicator's width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        mBinding.magicIndicator.setNavigator(commonNavigator);
    }

    @Override
    public final void initViewListener() {
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // The navigator is read again on every event and skipped while null, so an event
                // arriving before setNavigator is simply ignored.
                IPagerNavigator iPagerIndicator = mBinding.magicIndicator.getNavigator();
                if (iPagerIndicator != null) {
                    iPagerIndicator.onPageScrollStateChanged(state);
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IPagerNavigator iPagerIndicator = mBinding.magicIndicator.getNavigator();
                if (iPagerIndicator != null) {
                    iPagerIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                IPagerNavigator iPagerIndicator = mBinding.magicIndicator.getNavigator();
                if (iPagerIndicator != null) {
                    iPagerIndicator.onPageSelected(position);
                }
            }
        });

    }

    @Override
    public final void initNetRequest() {

    }

    @Override
    public final BasePresenter<?> createPresenter() {
        // Returning null is allowed here because this screen never calls through mPresenter.
        return null;
    }

}
