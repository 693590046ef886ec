/*
 * Covers the splash screen's privacy prompt. Refusing closes the app, and agreeing dismisses the
 * prompt and moves on after a delay. The agreement is remembered, so a later start with a token
 * stored skips the prompt and goes to MainActivity.
 */
package com.norlaro.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.norlaro.exam.R;
import com.norlaro.exam.TestBackend;
import com.norlaro.exam.activity.login.IndustrySelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.main.SecurePrefs;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /**
     * The latest dialog counts only while it is still showing, so a dismissed prompt reads as
     * null.
     */
    private static Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Idles first so a posted start has happened, then pops the next started activity's class
     * name, or null when there is none.
     */
    private static String started() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void refusingThePrivacyTermsClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        privacyDialog().findViewById(R.id.tv_left).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingMovesOnAndIsRememberedForTheNextStart() {
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        privacyDialog().findViewById(R.id.tv_right).performClick();
        assertNull(privacyDialog());
        assertFalse(first.get().isFinishing());
        // After agreeing, the splash stays open and waits on the looper. Two seconds later it has
        // finished and started the industry screen, since no token is stored yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(first.get().isFinishing());
        assertEquals(IndustrySelectActivity.class.getName(), started());

        // Clearing the shadow's dialogs keeps the first run's prompt from being read as the second
        // run's.
        ShadowDialog.reset();
        SecurePrefs.SingletonHolder.instance.putString("token", "stored");
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(privacyDialog());
        second.findViewById(R.id.tv_jump).performClick();
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(), started());
    }
}
