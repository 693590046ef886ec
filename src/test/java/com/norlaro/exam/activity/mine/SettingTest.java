/*
 * Robolectric tests for the settings area: share, feedback, about, logout, closing the account,
 * and the app update download. Each test resets TestBackend and logs in before building a screen,
 * then follows launches through the recorded Intents. Whether the token in secure preferences is
 * empty tells the tests whether the user is logged in. The update tests drive the update dialog
 * from the about screen and watch the shared HTTP client's dispatcher to see the download start
 * and stop.
 */
package com.norlaro.exam.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.norlaro.exam.R;
import com.norlaro.exam.TestBackend;
import com.norlaro.exam.activity.mine.set.AboutUsAc;
import com.norlaro.exam.activity.mine.set.FeedBackAc;
import com.norlaro.exam.activity.mine.set.SettingAc;
import com.norlaro.exam.activity.mine.set.ShareAc;
import com.norlaro.exam.bean.AppVersionBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import app.databinding.AboutBinding;
import app.databinding.LoginQrBinding;
import app.databinding.SubmitEditBinding;
import app.main.SecurePrefs;
import app.network.HttpClientProvider;
import app.privacy.MessageDialog;
import app.privacy.UpdateAppDialog;
import app.update.FileUtils;
import http.HttpClientManager;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    /**
     * Reads the raw token; logout and account closing are both checked by it becoming the empty
     * string.
     */
    private static String token() {
        return SecurePrefs.SingletonHolder.instance.getString("token");
    }

    @Test
    public void settingsOpenShareFeedbackAboutAndLogOut() throws Exception {
        TestBackend.login("13800000001", "enterprise", "1");
        SettingAc setting = Robolectric.buildActivity(SettingAc.class).setup().get();
        // Settings loads the user in the background, so the name is checked only after userInfo
        // arrives.
        TestBackend.await(() -> setting.mBinding.userInfo != null);
        assertEquals("张伟", setting.mBinding.userInfo.name);

        setting.findViewById(R.id.tv_share).performClick();
        ShareAc share = Robolectric.buildActivity(ShareAc.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        LoginQrBinding qr = (LoginQrBinding) share.mBinding;
        TestBackend.await(() -> qr.tvLoginText.length() > 0);
        // For industry 1, the share screen's login text must begin with that industry's name.
        assertTrue(qr.tvLoginText.getText().toString().startsWith("危险化学品企业"));

        setting.findViewById(R.id.tv_feed_back).performClick();
        FeedBackAc feedback = Robolectric.buildActivity(FeedBackAc.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        SubmitEditBinding form = feedback.mBinding;
        // Empty feedback must toast and keep the screen open; the second submit, with text,
        // finishes it.
        form.btnSubmit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        form.etContent.setText("题目再多一些");
        form.btnSubmit.performClick();
        TestBackend.await(feedback::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("提交成功"));

        setting.findViewById(R.id.tv_about_us).performClick();
        AboutUsAc about = Robolectric.buildActivity(AboutUsAc.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        AboutBinding text = (AboutBinding) about.mBinding;
        TestBackend.await(() -> text.tvAboutUs.length() > 0);
        assertEquals("当前版本：1.0", text.tvVersion.getText().toString());
        assertEquals("本应用为危险化学品企业从业人员提供安全培训与在线考试服务。", text.tvAboutUs.getText().toString());

        // Logout clears the token without waiting on the server and closes settings.
        setting.findViewById(R.id.btn_logout).performClick();
        assertEquals("", token());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void closingTheAccountAsksFirstThenEndsIt() throws Exception {
        // A fixed phone is registered through the app's own API client. blockingFirst waits for
        // each reply, so the account exists before login.
        String phone = "13700000913";
        Map<String, Object> form = new HashMap<>();
        form.put("phone", phone);
        HttpClientProvider.SingletonHolder.instance.apiService.postJson("send_code", form).blockingFirst();
        form.put("code", TestBackend.smsCode(phone));
        form.put("name", "注销测试");
        form.put("enterprise_id", "1");
        form.put("jobs_type", "0");
        form.put("password", "123456");
        assertEquals("200", HttpClientProvider.SingletonHolder.instance.apiService.postJson("register", form).blockingFirst().code);
        TestBackend.login(phone, "enterprise", "1");
        SettingAc setting = Robolectric.buildActivity(SettingAc.class).setup().get();

        setting.findViewById(R.id.ll_logout_forever).performClick();
        // Closing the account must ask first; the left button dismisses the dialog and leaves the
        // token in place.
        MessageDialog ask = (MessageDialog) ShadowDialog.getLatestDialog();
        ask.leftButton.performClick();
        assertFalse(ask.isShowing());
        assertFalse(token().isEmpty());

        setting.findViewById(R.id.ll_logout_forever).performClick();
        // The second click shows the same dialog again, and the right button confirms; the token
        // is cleared only when the reply arrives.
        ask.rightButton.performClick();
        TestBackend.await(() -> token().isEmpty());
        assertEquals("", token());
        // Once the account is closed, logging in as that phone must fail.
        assertThrows(Exception.class, () -> TestBackend.login(phone, "enterprise", "1"));
    }

    @Test
    public void aNewerVersionDownloadsAndReachesTheInstaller() throws Exception {
        TestBackend.login("13800000001", "enterprise", "1");
        // While the server offers version 1.0, the check must report that the app is up to date.
        AboutUsAc about = Robolectric.buildActivity(AboutUsAc.class).setup().get();
        about.findViewById(R.id.ll_update).performClick();
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // The 9.9 offer lasts for this click only and is set back in finally, so later tests still
        // see 1.0 even if the wait fails.
        TestBackend.server().offerVersion("9.9", "0");
        try {
            about.findViewById(R.id.ll_update).performClick();
            TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog);
        } finally {
            TestBackend.server().offerVersion("1.0", "0");
        }
        UpdateAppDialog dialog = (UpdateAppDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.titleView.getText().toString().endsWith("9.9"));
        assertEquals("1. 修复已知问题\n2. 优化考试体验", dialog.contentView.getText().toString());
        // Install permission is granted before confirming so the flow can reach the installer
        // Intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        dialog.confirmButton.performClick();
        // peek leaves the Intent queued, so the following get returns that same Intent.
        TestBackend.await(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent install = shadowOf(about).getNextStartedActivity();
        // The installer receives the APK through the file provider URI, and the file in storage
        // must be non-empty, which shows the download wrote bytes.
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri apk = install.getData();
        assertEquals("com.norlaro.exam.fileProvider", apk.getAuthority());
        assertEquals("exam.apk", apk.getLastPathSegment());
        assertTrue(new File(FileUtils.getStorageDir(), "exam.apk").length() > 0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancellingTheUpdateStopsTheDownload() throws Exception {
        TestBackend.login("13800000001", "enterprise", "1");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        AboutUsAc about = Robolectric.buildActivity(AboutUsAc.class).setup().get();
        // The socket is bound but never answers, so the download request hangs and stays running
        // until it is cancelled.
        try (ServerSocket silent = new ServerSocket(0)) {
            AppVersionBean version = new AppVersionBean();
            version.version_name = "9.9";
            version.type = "0";
            version.url = "http://127.0.0.1:" + silent.getLocalPort() + "/exam.apk";
            // The dialog is shown directly with a version that points at that socket, skipping the
            // server's version check.
            about.updateManager.showUpdateDialog(version);
            UpdateAppDialog dialog = about.updateManager.dialog;
            dialog.confirmButton.performClick();
            // The download counts as started once the dispatcher reports a running call, and
            // cancelling must bring that count back to zero.
            TestBackend.await(() -> HttpClientManager.SingletonHolder.INSTANCE.httpClient.dispatcher().runningCallsCount() > 0);
            dialog.cancelButton.performClick();
            TestBackend.await(() -> HttpClientManager.SingletonHolder.INSTANCE.httpClient.dispatcher().runningCallsCount() == 0);
            assertEquals(0, HttpClientManager.SingletonHolder.INSTANCE.httpClient.dispatcher().runningCallsCount());
            assertFalse(dialog.isShowing());
            // No installer may start after cancelling, and any dialog shown afterwards must not
            // still be open.
            assertNull(shadowOf(about).getNextStartedActivity());
            Dialog latest = ShadowDialog.getLatestDialog();
            assertTrue(latest == dialog || !latest.isShowing());
        }
    }
}
