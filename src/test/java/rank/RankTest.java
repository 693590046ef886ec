/*
 * Drives the rank tab of MainActivity for a supervisor and a student against a fake backend. page
 * finds a ranking fragment by its type among the activity's fragments, totals reads each row's
 * total as a number, and pick clicks an option in the newest option dialog still showing. The
 * supervisor narrows the enterprise ranking by city, county and industry and loads a second page.
 * The student sees no filter bar and switches to the personal ranking.
 */
package rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norlaro.exam.TestBackend;
import com.norlaro.exam.activity.MainActivity;
import com.norlaro.exam.bean.RankBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.privacy.BottomListDialog;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

@RunWith(RobolectricTestRunner.class)
public class RankTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    private static EnterpriseRankFragment page(MainActivity main, int type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // As the tests use them, type 1 is the enterprise ranking and type 2 the personal one.
            if (fragment instanceof EnterpriseRankFragment && ((EnterpriseRankFragment) fragment).type == type) {
                return (EnterpriseRankFragment) fragment;
            }
        }
        // Throwing instead of returning null makes a missing page fail with its type in the
        // message.
        throw new AssertionError("no rank page " + type);
    }

    private static List<Integer> totals(EnterpriseRankFragment page) {
        List<Integer> totals = new ArrayList<>();
        for (RankBean row : page.adapter.getData()) {
            // Totals are held as text, so a non-number here throws NumberFormatException.
            totals.add(Integer.valueOf(row.total));
        }
        return totals;
    }

    private static void pick(String option) {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Scanning from the newest dialog backwards and skipping dismissed ones finds the option
        // list that is open now.
        for (int d = shown.size() - 1; d >= 0; d--) {
            if (shown.get(d) instanceof BottomListDialog && shown.get(d).isShowing()) {
                // The click helper reports false when no view in the dialog shows the option text,
                // which fails the test here.
                assertTrue(TestBackend.click(shown.get(d).getWindow().getDecorView(), option));
                return;
            }
        }
        throw new AssertionError("no option list shown");
    }

    @Test
    public void aSupervisorFiltersTheEnterpriseRankingAndPagesOn() throws Exception {
        TestBackend.login("13900000004", "supervise", "4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.rbRank.performClick();
        EnterpriseRankFragment ranking = page(main, 1);
        // The city filter can only offer choices once the cities list has arrived along with the
        // first two rows.
        TestBackend.await(() -> ranking.adapter.getData().size() == 2 && ranking.cities != null);
        List<Integer> totals = totals(ranking);
        // The ranking comes sorted from the highest total to the lowest.
        assertTrue(totals.get(0) >= totals.get(1));
        assertEquals(View.VISIBLE, ranking.mBinding.llRoot.getVisibility());

        ranking.mBinding.tvCity.performClick();
        pick("安平市");
        ranking.mBinding.tvCounty.performClick();
        // The county list depends on the chosen city, so the test waits for its dialog before
        // picking.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof BottomListDialog);
        pick("北山区");
        TestBackend.await(() -> ranking.adapter.getData().size() == 1);
        assertEquals("北山燃气服务站", ranking.adapter.getData().get(0).title);

        // Loading more moves to page 2. Once the refresh state is back to None the load is done,
        // and the single remaining row shows the second page added nothing.
        ranking.mBinding.refreshLayout.autoLoadMore();
        TestBackend.await(() -> ranking.page == 2 && ranking.mBinding.refreshLayout.getState().toString().equals("None"));
        assertEquals(1, ranking.adapter.getData().size());

        ranking.mBinding.tvType.performClick();
        // Switching to the third industry in the list reloads the ranking, which is then awaited
        // until it is empty.
        pick(ranking.industryNames.get(2));
        TestBackend.await(() -> ranking.adapter.getData().isEmpty());
    }

    @Test
    public void aStudentSeesThePersonalRankingWithoutFilters() throws Exception {
        TestBackend.login("13800000005", "enterprise", "4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.rbRank.performClick();
        EnterpriseRankFragment ranking = page(main, 1);
        assertEquals(View.GONE, ranking.mBinding.llRoot.getVisibility());
        // Page 1 of the rank tab's pager holds the type 2 page, which the lookup below then finds.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RankFragment) ((RankFragment) fragment).mBinding.vpFragment.setCurrentItem(1);
        }
        EnterpriseRankFragment personal = page(main, 2);
        TestBackend.await(() -> !personal.adapter.getData().isEmpty());
        assertEquals("孙磊", personal.adapter.getData().get(0).title);
        assertTrue(totals(personal).get(0) > 0);
    }
}
