/*
 * Robolectric test of the home page inside MainActivity, with an industry 4 enterprise user logged
 * in before each test. It waits for every asynchronous part of the page at once: banner,
 * enterprise list, exam id, unread badge and notice prompt. It then checks the prompt, the unread
 * count after a pause and resume, and where each entry point leads. next clicks an entry and
 * returns the class name of the screen that click started.
 */
package exam.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlaro.exam.R;
import com.norlaro.exam.TestBackend;
import com.norlaro.exam.activity.MainActivity;
import com.norlaro.exam.activity.common.ContentDetailActivity;
import com.norlaro.exam.activity.exam.ExamQuestionActivity;
import com.norlaro.exam.activity.home.EnterpriseListAc;
import com.norlaro.exam.activity.home.LawListAc;
import com.norlaro.exam.activity.home.NoticeListAc;
import com.norlaro.exam.activity.home.StandardFileIndustryAc;
import com.norlaro.exam.bean.EnterpriseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        TestBackend.login("13800000005", "enterprise", "4");
    }

    /**
     * Takes the started Intent off the queue, so each call sees only the launch caused by its own
     * click.
     */
    private static String next(MainActivity main, View entry) {
        entry.performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsBannersBadgeEnterprisesExamEntryAndPrompt() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The home page is the first fragment MainActivity attaches.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // These conditions are filled by separate requests, so one wait covers them all before any
        // assertion.
        TestBackend.await(() -> home.mBinding.banner.views.size() == 2 && home.enterpriseAdapter.getItemCount() == 2
                && home.examId != null && home.mBinding.tv1.getVisibility() == View.VISIBLE
                && ShadowDialog.getLatestDialog() != null);

        assertEquals(2, home.mBinding.banner.views.size());
        assertEquals("安平燃气有限公司", home.enterpriseAdapter.getItem(0).name);
        int unread = Integer.parseInt(home.mBinding.tv1.getText().toString());
        assertTrue(unread > 0);
        assertEquals(View.VISIBLE, home.mBinding.ivExam.getVisibility());

        // The "no exam" prompt: going to the exam selects the exam tab and reads the notice.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("关于开展年度安全培训考试的通知", ((TextView) prompt.findViewById(R.id.title)).getText().toString());
        // The prompt's right button must check the course tab and close the prompt.
        prompt.findViewById(R.id.right).performClick();
        TestBackend.await(() -> main.mBinding.rbMycourse.isChecked());
        assertTrue(main.mBinding.rbMycourse.isChecked());
        assertFalse(prompt.isShowing());
        // Waiting until no requests are running lets the notice's read mark reach the server
        // before the page refreshes.
        TestBackend.await(() -> main.runningRequestCount == 0);
        // Pausing and resuming makes the page fetch the badge again, and the count must drop by
        // exactly one.
        controller.pause().resume();
        TestBackend.await(() -> !home.mBinding.tv1.getText().toString().equals(String.valueOf(unread)));
        assertEquals(String.valueOf(unread - 1), home.mBinding.tv1.getText().toString());

        home.mBinding.ivExam.performClick();
        Intent exam = shadowOf(main).getNextStartedActivity();
        assertEquals(ExamQuestionActivity.class.getName(), exam.getComponent().getClassName());
        // The exam entry must pass the exam id that the page loaded.
        assertEquals(home.examId, exam.getStringExtra("extra_id"));

        ((ViewGroup) home.mBinding.rvEnterprise.getChildAt(0)).getChildAt(0).performClick();
        // Tapping the first enterprise row opens the detail screen with the whole bean as a
        // serializable extra.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("安平燃气有限公司", ((EnterpriseBean) detail.getSerializableExtra("extra_bean")).name);

        assertEquals(LawListAc.class.getName(), next(main, home.mBinding.tvLaw));
        assertEquals(StandardFileIndustryAc.class.getName(), next(main, home.mBinding.tvStandard));
        // Both the notice frame and the notice label open the notice list.
        assertEquals(NoticeListAc.class.getName(), next(main, home.mBinding.flNotice));
        assertEquals(NoticeListAc.class.getName(), next(main, home.mBinding.tvNotice));
        assertEquals(EnterpriseListAc.class.getName(), next(main, home.mBinding.tvEnterpriseMore));
    }
}
