/*
 * Hosts four EnterpriseRankFragment pages, types 1 to 4, in a ViewPager2 with a tab indicator
 * whose titles follow the same order. The indicator is kept in step by forwarding each pager
 * scroll and selection event to its navigator. No presenter or network work happens at this level.
 */
package rank;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.common.app.base.BaseFragment;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;

import app.databinding.ViewPagerIndicatorBinding;

import config.AppBuildConfig;

import exam.adapter.ExamFragmentAdapter;
import exam.adapter.PagerTitleAdapter;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;

public final class RankFragment extends BaseFragment<ViewPagerIndicatorBinding, BasePresenter<?>> {

    @Override
    public final int getLayoutId() {
        return R.layout.fm_rank;
    }

    @Override
    public final BasePresenter<?> createPresenter() {
        return null;
    }

    @Override
    public final void initViewListener() {
        // 将 ViewPager2 的页面事件转发给指示器
        mBinding.vpFragment.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int p) {
                // The navigator is only present after setNavigator has run, so each forwarded
                // event checks it for null first.
                IPagerNavigator navigator = mBinding.magicIndicator.getNavigator();
                if (navigator != null) {
                    navigator.onPageScrollStateChanged(p);
                }
            }

            @Override
            public void onPageScrolled(int p, float o, int po) {
                IPagerNavigator navigator = mBinding.magicIndicator.getNavigator();
                if (navigator != null) {
                    navigator.onPageScrolled(p, o, po);
                }
            }

            @Override
            public void onPageSelected(int p) {
                IPagerNavigator navigator = mBinding.magicIndicator.getNavigator();
                if (navigator != null) {
                    navigator.onPageSelected(p);
                }
            }
        });
    }

    @Override
    public final void initNetRequest() {

    }

    @Override
    public final void initView() {
        ArrayList<Fragment> list = new ArrayList<>();
        // List order fixes the page index of each type: page 0 gets type 1, page 3 gets type 4.
        list.add(EnterpriseRankFragment.newInstance(1));
        list.add(EnterpriseRankFragment.newInstance(2));
        list.add(EnterpriseRankFragment.newInstance(3));
        list.add(EnterpriseRankFragment.newInstance(4));
        mBinding.vpFragment.setAdapter(new ExamFragmentAdapter(mContext, list));
        // Titles must stay in the same order as the fragment list, since tab i labels page i.
        ArrayList<String> titles = AppBuildConfig.toArrayList(new String[]{"企业总榜", "个人总榜", "本月企业榜", "本月个人榜"});
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // The title adapter gets the pager so it can work with it directly, while the callback
        // above carries the pager's events back to the indicator.
        commonNavigator.setAdapter(new PagerTitleAdapter(titles, mBinding.vpFragment));
        mBinding.magicIndicator.setNavigator(commonNavigator);
    }
}
