/*
 * Robolectric tests of the home page lists for an enterprise user: notices, enterprises, laws and
 * standards by industry. Each test loads a list, sometimes filters it by a search term, and opens
 * a row into the content detail screen or the PDF viewer. It then checks that the open was
 * recorded, as a read flag or a view count one higher. For that check a test waits until
 * runningRequestCount reaches zero and reloads the list, either by pausing and resuming the
 * activity or by building a new one.
 */
package com.norlaro.exam.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.common.app.base.BaseActivity;
import com.norlaro.exam.R;
import com.norlaro.exam.TestBackend;
import com.norlaro.exam.activity.common.ContentDetailActivity;
import com.norlaro.exam.activity.common.PdfFileViewActivity;
import com.norlaro.exam.bean.CommonBean;
import com.norlaro.exam.bean.EnterpriseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        TestBackend.login("13800000004", "enterprise", "4");
    }

    static View row(RecyclerView list, int position) {
        return ((ViewGroup) list.getChildAt(0)).getChildAt(position);
    }

    @Test
    public void noticesListSearchAndOpenMarksRead() throws Exception {
        ActivityController<NoticeListAc> controller = Robolectric.buildActivity(NoticeListAc.class).setup();
        NoticeListAc notices = controller.get();
        // Three notices load, and the search term later narrows them to the one with id "3".
        TestBackend.await(() -> notices.adapter.getItemCount() == 3);
        assertEquals(3, notices.adapter.getItemCount());

        notices.mBinding.searchInput.setText("燃气");
        notices.mBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.await(() -> notices.adapter.getItemCount() == 1);
        CommonBean gas = notices.adapter.getItem(0);
        assertEquals("燃气行业安全检查通知", gas.title);
        assertEquals("3", gas.id);

        row(notices.mBinding.recyclerView, 0).performClick();
        Intent opened = shadowOf(notices).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The whole notice travels as a Serializable extra.
        assertEquals("3", ((CommonBean) opened.getSerializableExtra("extra_bean")).id);

        // Back on the list, once the view is counted, the notice has been read.
        TestBackend.await(() -> notices.runningRequestCount == 0);
        assertEquals(0, notices.runningRequestCount);
        // Pausing and resuming makes the list fetch again, which brings in the new read flag.
        controller.pause().resume();
        TestBackend.await(() -> notices.adapter.getItem(0).read_status);
        assertTrue(notices.adapter.getItem(0).read_status);
        // The unread dot is the second child of the row's first child, and it is hidden once the
        // notice is read.
        View unreadDot = ((ViewGroup) ((ViewGroup) row(notices.mBinding.recyclerView, 0)).getChildAt(0)).getChildAt(1);
        assertEquals(View.GONE, unreadDot.getVisibility());
    }

    @Test
    public void enterpriseOpensItsDetailPageAndCountsTheView() throws Exception {
        ActivityController<EnterpriseListAc> controller = Robolectric.buildActivity(EnterpriseListAc.class).setup();
        EnterpriseListAc list = controller.get();
        TestBackend.await(() -> list.adapter.getItemCount() == 2);
        EnterpriseBean first = list.adapter.getItem(0);
        assertEquals("安平燃气有限公司", first.name);
        int before = Integer.parseInt(first.count); // a number from the start, "0" if never viewed

        row(list.findViewById(R.id.rcv_enterprise), 0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        // The detail is built from the row's Intent. It shows the title, the publish time and the
        // view count from before this open.
        ContentDetailActivity detail = Robolectric.buildActivity(ContentDetailActivity.class, opened).setup().get();
        assertEquals("安平燃气有限公司", ((TextView) detail.findViewById(R.id.title_base_title)).getText().toString());
        assertEquals("发布时间：2023-09-01", detail.mBinding.tvCreatTime.getText().toString());
        assertEquals("浏览人数：" + before, detail.mBinding.tvReadCount.getText().toString());
        // The web view receives the enterprise's contents as its data.
        assertEquals(first.contents, shadowOf(detail.mBinding.webview).getLastLoadDataWithBaseURL().data);
        // Its video plays over the page; the next enterprise has none.
        assertEquals(View.VISIBLE, detail.mBinding.container.getVisibility());
        // This enterprise has a video shown over the page, while the second one hides the
        // container.
        assertEquals(TestBackend.baseUrl() + "files/video1.mp4", detail.mBinding.videoplayer.url);
        row(list.findViewById(R.id.rcv_enterprise), 1).performClick();
        ContentDetailActivity second = Robolectric.buildActivity(ContentDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, second.mBinding.container.getVisibility());

        TestBackend.await(() -> list.runningRequestCount == 0);
        controller.pause().resume();
        TestBackend.await(() -> !first.count.equals(list.adapter.getItem(0).count));
        // After the reload the first enterprise's count is exactly one higher.
        assertEquals(before + 1, Integer.parseInt(list.adapter.getItem(0).count));
    }

    @Test
    public void lawsListSearchAndOpenThePdf() throws Exception {
        ActivityController<LawListAc> controller = Robolectric.buildActivity(LawListAc.class).setup();
        LawListAc laws = controller.get();
        TestBackend.await(() -> laws.adapter.getItemCount() == 2);
        CommonBean law = laws.adapter.getItem(0);
        assertEquals("中华人民共和国安全生产法", law.title);

        laws.mBinding.editText.setText("条例");
        laws.mBinding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No await is needed here because the search result is asserted at once; "条例" matches
        // nothing and "安全" matches one law.
        assertEquals(0, laws.adapter.getItemCount());
        laws.mBinding.editText.setText("安全");
        laws.mBinding.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, laws.adapter.getItemCount());

        row(laws.mBinding.recyclerView, 0).performClick();
        Intent opened = shadowOf(laws).getNextStartedActivity();
        assertEquals(PdfFileViewActivity.class.getName(), opened.getComponent().getClassName());
        // The PDF viewer is given the law's contents as its URL and its title as the page title.
        assertEquals(law.contents, opened.getStringExtra("view_url"));
        assertEquals(law.title, opened.getStringExtra("view_title"));
        assertViewCounted(laws, law, () -> {
            // The reload builds a fresh list screen and returns its first law for comparison.
            LawListAc again = Robolectric.buildActivity(LawListAc.class).setup().get();
            TestBackend.await(() -> again.adapter.getItemCount() == 2);
            return again.adapter.getItem(0);
        });
    }

    @Test
    public void standardsByIndustryOpenTheirFiles() throws Exception {
        StandardFileIndustryAc industries = Robolectric.buildActivity(StandardFileIndustryAc.class).setup().get();
        TestBackend.await(() -> industries.adapter.getItemCount() == 3);
        // The third industry row opens the standards list for industry "4".
        assertEquals("城镇燃气", ((TextView) row(industries.mBinding.rcvType, 2)).getText().toString());
        row(industries.mBinding.rcvType, 2).performClick();
        Intent listIntent = shadowOf(industries).getNextStartedActivity();
        assertEquals(StandardFileListAc.class.getName(), listIntent.getComponent().getClassName());
        assertEquals("4", listIntent.getStringExtra("extra_id"));

        StandardFileListAc files = Robolectric.buildActivity(StandardFileListAc.class, listIntent).setup().get();
        TestBackend.await(() -> files.adapter.getItemCount() == 1);
        CommonBean standard = files.adapter.getItem(0);
        assertEquals("城镇燃气设施运行维护和抢修安全技术规程", standard.title);
        row(files.mBinding.rcvExam, 0).performClick();
        Intent opened = shadowOf(files).getNextStartedActivity();
        assertEquals(PdfFileViewActivity.class.getName(), opened.getComponent().getClassName());
        // The standard's contents become the viewer URL.
        assertEquals(standard.contents, opened.getStringExtra("view_url"));
        assertViewCounted(files, standard, () -> {
            StandardFileListAc again = Robolectric.buildActivity(StandardFileListAc.class, listIntent).setup().get();
            TestBackend.await(() -> again.adapter.getItemCount() == 2);
            return again.adapter.getItem(0);
        });
    }

    /**
     * Waits for the list's requests to finish, then reloads through the callback and expects the
     * count to rise by one. Prefixing "0" makes an empty count read as 0, while "5" becomes "05",
     * which is still 5.
     */
    private static void assertViewCounted(BaseActivity<?, ?> list, CommonBean before, Callable<CommonBean> reload) throws Exception {
        TestBackend.await(() -> list.runningRequestCount == 0);
        assertEquals(Integer.parseInt("0" + before.count) + 1, Integer.parseInt("0" + reload.call().count));
    }
}
