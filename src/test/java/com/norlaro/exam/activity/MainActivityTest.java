/*
 * Drives MainActivity against the backend. An enterprise login sets the industry and shows the
 * rank tab, a handler message switches tabs, and back must be pressed twice to leave. A request
 * answered 202 logs the user out to the industry screen.
 */
package com.norlaro.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norlaro.exam.TestBackend;
import com.norlaro.exam.activity.login.EnterSelectActivity;
import com.norlaro.exam.activity.login.IndustrySelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.main.SecurePrefs;
import exam.presenter.ExamPresenter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void theExamMessageSelectsTheExamTabAndBackTwiceLeaves() throws Exception {
        TestBackend.login("13800000004", "enterprise", "4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("4", main.industryId);
        assertEquals(View.VISIBLE, main.mBinding.rbRank.getVisibility());
        // Message what 10, with the boxed Integer 1 as its object, checks the course tab once the
        // looper delivers it.
        main.mHandler.obtainMessage(10, 1).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.mBinding.rbMycourse.isChecked());

        // Three seconds of looper time moves the clock past the last back time of 0 that reset
        // stored. The first back then counts as a first press and only shows a toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRequestAnswered202LogsOutToTheIndustryScreen() throws Exception {
        // There is no login here, and the stored token is one the backend rejects. The
        // message-count request from EnterSelectActivity therefore leads to the logout.
        SecurePrefs.SingletonHolder.instance.putString("token", "expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EnterSelectActivity screen = Robolectric.buildActivity(EnterSelectActivity.class).setup().get();
        ((ExamPresenter) screen.mPresenter).loadMsgNum();
        // Both open screens finish, the token is cleared, and the industry selection starts.
        TestBackend.await(() -> main.isFinishing() && screen.isFinishing());
        assertTrue(screen.isFinishing());
        assertEquals("", SecurePrefs.SingletonHolder.instance.getToken());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IndustrySelectActivity.class.getName(), next.getComponent().getClassName());
    }
}
