/*
 * Hosts the signed-in tabs. initView reads the login type and industry from SecurePrefs, builds
 * matching pages and tabs in step, hides unused tabs, and hands the pages to the ViewPager2
 * adapter. initViewListener then links tab checks to paging through TabSwitchListener and paging
 * back to tab checks, and then checks the first tab. Back presses go to AppManager's double-back
 * exit.
 */
package com.norlaro.exam.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;

import java.util.ArrayList;

import app.databinding.MainTabsBinding;
import app.main.AppManager;
import app.main.SecurePrefs;
import app.mine.MineErpFragment;
import app.mine.MineFragment;
import app.tabs.TabSwitchListener;
import erp.ErpFragment;
import exam.adapter.ExamFragmentAdapter;
import exam.file.HomeFragment;
import exam.fragment.ExamFragment;
import rank.RankFragment;

/**
 * The main screen after login: pages in a pager with a tab each; the pager follows the tabs and the tabs
 * follow the pager. Message 10 (from the home page's "go to the exam") selects the exam tab.
 */
public class MainActivity extends BaseActivity<MainTabsBinding, BasePresenter> {
    public static final int DEFAULT_PAGE = 0;
    /** The industry logged in with; "4" has the home and rank pages too. */
    public String industryId;
    /**
     * pages and tabs are filled together by addPage, so index i of one always matches index i of
     * the other. The page callback relies on this to find the tab for a position.
     */
    private final ArrayList<Fragment> pages = new ArrayList<>();
    private final ArrayList<RadioButton> tabs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        industryId = SecurePrefs.SingletonHolder.instance.getString("login_industry_id");
        addPages("supervise".equals(SecurePrefs.SingletonHolder.instance.getString("login_type")), "4".equals(industryId));
        for (RadioButton tab : new RadioButton[]{mBinding.rbHomepage, mBinding.rbMycourse, mBinding.rbRank, mBinding.rbMine}) {
            // A tab stays visible only if addPages used it. For example, a non-supervisor outside
            // industry 4 sees just the course and mine tabs.
            tab.setVisibility(tabs.contains(tab) ? View.VISIBLE : View.GONE);
        }
        mBinding.vpFragment.setAdapter(new ExamFragmentAdapter(this, pages));
    }

    /**
     * The pages in tab order, each with its tab: industry "4" Home, Exam, Rank, Mine; other industries Exam,
     * Mine; a supervisor has the enterprise directory (its tab reads 企业) and his own page in place of Exam and Mine.
     */
    private void addPages(boolean supervisor, boolean homeAndRank) {
        if (homeAndRank) addPage(mBinding.rbHomepage, new HomeFragment());
        if (!supervisor) addPage(mBinding.rbMycourse, new ExamFragment());
        if (supervisor) addPage(mBinding.rbMycourse, new ErpFragment());
        if (supervisor) mBinding.rbMycourse.setText("企业");
        if (homeAndRank) addPage(mBinding.rbRank, new RankFragment());
        if (!supervisor) addPage(mBinding.rbMine, new MineFragment());
        if (supervisor) addPage(mBinding.rbMine, new MineErpFragment());
    }

    private void addPage(RadioButton tab, Fragment page) {
        tabs.add(tab);
        pages.add(page);
    }

    @Override
    public void initViewListener() {
        mBinding.rgTabs.setOnCheckedChangeListener(new TabSwitchListener(this));
        mBinding.vpFragment.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A swipe checks the tab at the same index, so the radio group follows the pager.
                tabs.get(position).setChecked(true);
            }
        });
        // This runs after both listeners are installed, so the first check goes through the same
        // path as a user tap.
        if (!tabs.isEmpty()) {
            tabs.get(DEFAULT_PAGE).setChecked(true);
        }
    }

    @Override
    public void initNetRequest() {
    }

    @Override
    public void onReceiveMessage(int msgWhat, Object obj) {
        // Any other message code is ignored. For a supervisor, rbMycourse carries the enterprise
        // directory rather than the exam page.
        if (msgWhat == 10) {
            mBinding.rbMycourse.setChecked(true);
        }
    }

    @Override
    public void onBackPressed() {
        AppManager.SingletonHolder.instance.exitAppOnDoubleBack(this);
    }
}
