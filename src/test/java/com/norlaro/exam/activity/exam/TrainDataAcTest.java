/*
 * Robolectric tests of the training materials screen, whose pager adapter holds a video tab and a
 * file tab. A video row starts the training screen with the whole bean, and a file row opens the
 * PDF viewer with the file's title, URL and exam id. Each test logs in with its own account before
 * building the screen.
 */
package com.norlaro.exam.activity.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.exam.TestBackend;
import com.norlaro.exam.activity.common.PdfFileViewActivity;
import com.norlaro.exam.bean.TrainBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.RecyclerBinding;
import app.databinding.RecyclerBindingBase;
import exam.adapter.ExamFragmentAdapter;
import exam.fragment.TrainFileFragment;
import exam.fragment.TrainVideoFragment;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@RunWith(RobolectricTestRunner.class)
public class TrainDataAcTest {

    @Before
    public void setUp() {
        // Only the reset is shared, because each test logs in with a different account.
        TestBackend.reset();
    }

    private static View row(RecyclerView list, int position) {
        return ((ViewGroup) list.getChildAt(0)).getChildAt(position);
    }

    @Test
    public void theMaterialsScreenListsEveryVideoAndOneOpensItsTraining() throws Exception {
        TestBackend.login("13800000004", "enterprise", "4");
        TrainDataAc more = Robolectric.buildActivity(TrainDataAc.class).setup().get();
        // Fragments come from the pager adapter's own list, where index 0 is the video tab.
        TrainVideoFragment videos = (TrainVideoFragment) ((ExamFragmentAdapter) more.mBinding.viewPager.getAdapter()).fragments.get(0);
        TestBackend.await(() -> videos.adapter.getItemCount() > 0);
        assertEquals(7, videos.adapter.getItemCount());
        // Row 6 is the last of the seven videos.
        row(((RecyclerBindingBase) videos.mBinding).rvList, 6).performClick();
        Intent train = shadowOf(more).getNextStartedActivity();
        assertEquals(ExamTrainActivity.class.getName(), train.getComponent().getClassName());
        // The whole bean travels as a Serializable extra, so its name is compared after reading it
        // back.
        assertEquals(videos.adapter.getItem(6).name, ((TrainBean) train.getSerializableExtra("extra_bean")).name);
    }

    @Test
    public void aTrainingFileOpensInThePdfViewer() throws Exception {
        TestBackend.login("13800000001", "enterprise", "1");
        TrainDataAc more = Robolectric.buildActivity(TrainDataAc.class).setup().get();
        CommonNavigator tabs = (CommonNavigator) more.mBinding.magicIndicator.getNavigator();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        TrainFileFragment files = (TrainFileFragment) ((ExamFragmentAdapter) more.mBinding.viewPager.getAdapter()).fragments.get(1);
        TestBackend.await(() -> files.adapter.getItemCount() > 0);
        TrainBean file = files.adapter.getItem(0);
        row(((RecyclerBinding) files.mBinding).recyclerView, 0).performClick();
        Intent viewer = shadowOf(more).getNextStartedActivity();
        assertEquals(PdfFileViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(file.name, viewer.getStringExtra("view_title"));
        assertTrue(viewer.getStringExtra("view_url").endsWith("train1.pdf"));
        // The exam id passed to the viewer is the file's class_id.
        assertEquals(file.class_id, viewer.getStringExtra("exam_id"));
    }
}
