/*
 * Plays a training video through Robolectric's media player shadow. It checks that reaching the
 * end shows the submit button, which starts the linked exam and closes the training screen. The
 * video's length is registered before the screen opens, so the player finds a 3000 ms source.
 */
package com.norlaro.exam.activity.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norlaro.exam.TestBackend;
import com.norlaro.exam.bean.TrainBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.databinding.VideoBinding;
import cn.jzvd.Jzvd;

@RunWith(RobolectricTestRunner.class)
public class ExamTrainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        TestBackend.login("13800000004", "enterprise", "4");
    }

    @Test
    public void theVideoPlaysToItsEndAndItsExamOpens() throws Exception {
        TrainBean training = new TrainBean();
        training.name = "消防器材使用教学";
        training.video = TestBackend.baseUrl() + "files/video1.mp4";
        training.class_id = "3";
        // MediaInfo takes a duration of 3000 ms and a preparation delay of 0, so the later
        // four-second idle goes past the end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(training.video), new ShadowMediaPlayer.MediaInfo(3000, 0));

        ExamTrainActivity screen = Robolectric.buildActivity(ExamTrainActivity.class,
                new Intent().putExtra("extra_bean", training)).setup().get();
        VideoBinding page = (VideoBinding) screen.mBinding;
        assertEquals(training.name, page.duration.getText().toString());
        // The progress bar starts disabled.
        assertFalse(page.jzVideo.progressBar.isEnabled());
        // Idling runs the queued prepare and start, which puts the player into the playing state.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Jzvd.STATE_PLAYING, page.jzVideo.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Jzvd.STATE_AUTO_COMPLETE, page.jzVideo.state);

        assertEquals(View.VISIBLE, page.btnSubmit.getVisibility());
        page.btnSubmit.performClick();
        Intent exam = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExamQuestionActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("3", exam.getStringExtra("extra_id"));
        // The type extra must be 1; the default of 0 would show it missing.
        assertEquals(1, exam.getIntExtra("extra_type", 0));
        assertTrue(screen.isFinishing());
    }
}
