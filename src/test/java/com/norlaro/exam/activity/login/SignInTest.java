/*
 * Robolectric tests that walk the sign-in flow screen by screen: industry choice, identity choice,
 * login, registration with an SMS code, and password reset. Each test drives the real views by
 * clicking them. It then reads the next started Intent from the Robolectric shadow to see where
 * the flow went and which extras it carried. Server replies arrive asynchronously, so assertions
 * that depend on them come after a TestBackend.await on the visible effect. The helpers launch a
 * screen with the extras the previous step would send, reach list rows, and make phone numbers
 * that don't collide between registrations.
 */
package com.norlaro.exam.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norlaro.exam.R;
import com.norlaro.exam.TestBackend;
import com.norlaro.exam.activity.MainActivity;
import com.norlaro.exam.activity.common.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.databinding.FormBinding;
import app.databinding.RegisterBindingBase;
import app.databinding.SettingsBinding;
import app.databinding.TextChoiceBinding;
import app.main.SecurePrefs;
import config.AppBuildConfig;
import util.SharedPrefsUtil;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        // Runs before every test so each one sees the same server data, whichever test ran before
        // it.
        TestBackend.reset();
    }

    /**
     * Builds the screen the way the previous step launches it, with the industry id and login type
     * as string extras. A null type leaves that extra null. setup() carries the activity through
     * create, start and resume, so its views and first requests are live on return.
     */
    private static <A extends Activity> A open(Class<A> screen, String industry, String type) {
        Intent intent = new Intent().putExtra("login_industry_id", industry).putExtra("login_type", type);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Rows are reached through the list's first child, so this depends on that child being the
     * ViewGroup that holds the rows. Position counts from zero in layout order.
     */
    private static View row(View list, int position) {
        return ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(position);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Appends the last nine digits of nanoTime, zero-padded, to 17, giving eleven digits. For
     * example, a remainder of 123456789 gives 17123456789. This keeps each registration from
     * reusing a phone that was already registered.
     */
    private static String freshPhone() {
        return String.format("17%09d", System.nanoTime() % 1_000_000_000L);
    }

    /**
     * Takes the next started Intent off the shadow's queue, so a second call sees the following
     * launch or null. The login test relies on this to prove the main screen opens exactly once.
     */
    private static String startedScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theIndustryPickedFromTheServerListGoesOn() throws Exception {
        IndustrySelectActivity screen = Robolectric.buildActivity(IndustrySelectActivity.class).setup().get();
        // The rows come from a server request, so the test waits for all three before touching
        // them.
        TestBackend.await(() -> screen.adapter.getItemCount() == 3);
        View list = screen.findViewById(R.id.rcv_industry);
        // Clicking two rows in turn checks single choice: the second click must clear the first
        // row's selection.
        row(list, 0).performClick();
        row(list, 2).performClick();
        assertFalse(row(list, 0).isSelected());
        assertTrue(row(list, 2).isSelected());
        click(screen, R.id.btn_next);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnterSelectActivity.class.getName(), next.getComponent().getClassName());
        // The third row's industry id, 4, must be the one handed on as the extra.
        assertEquals("4", next.getStringExtra("login_industry_id"));
        // Null here proves that Next started exactly one screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theIdentityGoesOnToLoginAndAdminOpensTheAdminSite() throws Exception {
        EnterSelectActivity screen = open(EnterSelectActivity.class, "1", null);
        // The identity text is loaded per industry id, so opening industries 1 and 4 shows that
        // the text follows the extra.
        TestBackend.await(() -> ((TextChoiceBinding) screen.mBinding).textView.length() > 0);
        assertTrue(((TextChoiceBinding) screen.mBinding).textView.getText().toString().startsWith("危险化学品企业"));
        EnterSelectActivity gas = open(EnterSelectActivity.class, "4", null);
        TestBackend.await(() -> ((TextChoiceBinding) gas.mBinding).textView.length() > 0);
        assertTrue(((TextChoiceBinding) gas.mBinding).textView.getText().toString().startsWith("城镇燃气企业"));
        // Committing with no identity chosen must toast and start nothing.
        click(screen, R.id.btn_commit);
        assertEquals("请选择身份类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        click(screen, R.id.rb_admin);
        click(screen, R.id.btn_commit);
        Intent admin = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), admin.getComponent().getClassName());
        // The admin choice opens a web page instead of the login screen. Together the two checks
        // tie the build config's admin URL to the test server's base URL.
        assertEquals(TestBackend.baseUrl() + "newAdmin/", admin.getStringExtra("web_view_url"));
        assertEquals(AppBuildConfig.adminUrl(), admin.getStringExtra("web_view_url"));

        click(screen, R.id.rb_supervise);
        click(screen, R.id.btn_commit);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The chosen identity and the industry received at launch are both passed on to login.
        assertEquals("supervise", login.getStringExtra("login_type"));
        assertEquals("1", login.getStringExtra("login_industry_id"));
    }

    @Test
    public void loginKeepsTheSessionAndOpensTheMainScreenOnce() throws Exception {
        LoginActivity screen = open(LoginActivity.class, "1", "enterprise");
        SettingsBinding form = (SettingsBinding) screen.mBinding;
        // The agreement link opens a web page on the test server without any login attempt.
        click(screen, R.id.tv_agreement);
        Intent agreement = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(TestBackend.baseUrl() + "user_content", agreement.getStringExtra("web_view_url"));
        // The account field is emptied first so the order of checks shows: the agreement check
        // fires before the empty-field check.
        form.editTextOne.setText("");
        click(screen, R.id.btn_login);
        assertEquals("请先同意相关协议", ShadowToast.getTextOfLatestToast());
        form.checkBoxOne.setChecked(true);
        click(screen, R.id.btn_login);
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());

        form.editTextOne.setText("13800000001");
        form.editTextTwo.setText("654321");
        click(screen, R.id.btn_login);
        // A wrong password is rejected by the server, so the toast appears only after the reply,
        // and the screen must stay open.
        TestBackend.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        form.editTextTwo.setText("123456");
        click(screen, R.id.btn_login);
        // A successful login finishes this screen; waiting on isFinishing covers the asynchronous
        // reply.
        TestBackend.await(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), startedScreen(screen));
        assertNull(startedScreen(screen));
        // After login, the token, login type and industry sit in secure preferences and the phone
        // sits in plain shared preferences.
        assertFalse(SecurePrefs.SingletonHolder.instance.getToken().isEmpty());
        assertEquals("enterprise", SecurePrefs.SingletonHolder.instance.getString("login_type"));
        assertEquals("1", SecurePrefs.SingletonHolder.instance.getString("login_industry_id"));
        assertEquals("13800000001", SharedPrefsUtil.Holder.INSTANCE.getString("last_phone_num"));
    }

    @Test
    public void aNewUserRegistersWithAnSmsCodeAndCanLogIn() throws Exception {
        String phone = freshPhone();
        RegistAc screen = open(RegistAc.class, "1", "enterprise");
        RegisterBindingBase form = (RegisterBindingBase) screen.mBinding;
        // The enterprise picker needs the list that loads in the background, so the test waits for
        // it first.
        TestBackend.await(() -> screen.enterprises != null);
        form.etName.setText("新学员");
        form.etPhoneNo.setText(phone);
        click(screen, R.id.btn_regist);
        // With only name and phone filled in, registration must be refused with a toast.
        assertEquals("请填写页面信息", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.tv_get_code);
        // Sending the code disables the button and starts a countdown from 60 seconds.
        TestBackend.await(() -> !form.tvGetCode.isEnabled());
        assertEquals("重新发送60s", form.tvGetCode.getText().toString());
        // TestBackend returns the code it issued for this phone.
        form.etCode.setText(TestBackend.smsCode(phone));

        click(screen, R.id.tv_select_enterprise);
        // The enterprise picker is a dialog with a search box; typing a name must narrow the
        // options to a single row.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_select_enterprise)).setText("鑫源");
        View enterprises = dialog.findViewById(R.id.rcv_options);
        assertEquals(1, ((ViewGroup) ((ViewGroup) enterprises).getChildAt(0)).getChildCount());
        row(enterprises, 0).performClick();
        assertEquals("鑫源化学品经营部", form.tvSelectEnterprise.getText().toString());

        click(screen, R.id.tv_job_position);
        // Job positions are a fixed list in a dialog; row 1 must set the position label shown.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rcv_options), 1).performClick();
        assertEquals("安全管理人员", form.tvJobPosition.getText().toString());

        click(screen, R.id.tv_certificate_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 0 is January, and the date is written back as
        // 2024-01-15. Idling the main looper lets the date callback run before the check.
        picker.updateDate(2024, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-01-15", form.tvCertificateTime.getText().toString());

        click(screen, R.id.iv_add_certify);
        // Row 0 of the photo-source dialog starts an activity for result. The test answers that
        // request with a file URI, as if a picture had been picked.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rcv_options), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File photo = File.createTempFile("certificate", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // At 2000 by 1000 pixels, the picture is larger than the size the screen keeps.
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        TestBackend.await(() -> screen.picturePaths != null);
        BitmapFactory.Options kept = new BitmapFactory.Options();
        kept.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(screen.picturePaths.get(0), kept);
        // Only the bounds are decoded, and the longer side of the stored copy must come out as
        // 1280.
        assertEquals(1280, Math.max(kept.outWidth, kept.outHeight));

        form.etPwd1.setText("123456");
        // Mismatched passwords must be caught with a toast before anything is sent.
        form.etPwd2.setText("123457");
        click(screen, R.id.btn_regist);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        form.etPwd2.setText("123456");
        click(screen, R.id.btn_regist);
        TestBackend.await(screen::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logging in directly against the backend proves the account exists with the chosen
        // password.
        assertFalse(TestBackend.login(phone, "enterprise", "1").isEmpty());
    }

    @Test
    public void aPasswordResetWithAnSmsCodeLetsTheNewPasswordLogIn() throws Exception {
        String phone = freshPhone();
        // The account is created directly on the backend so the test starts at the reset screen
        // with a known old password.
        TestBackend.post("send_code", "{\"phone\":\"" + phone + "\"}");
        TestBackend.post("register", "{\"name\":\"重置\",\"phone\":\"" + phone + "\",\"code\":\"" + TestBackend.smsCode(phone)
                + "\",\"enterprise_id\":\"1\",\"jobs_type\":\"0\",\"password\":\"123456\"}");
        ForgetPwdAc screen = Robolectric.buildActivity(ForgetPwdAc.class).setup().get();
        FormBinding form = (FormBinding) screen.mBinding;
        click(screen, R.id.tv_get_verify_code);
        // Asking for a code with no phone entered must toast and do nothing else.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_phone_num)).setText(phone);
        click(screen, R.id.tv_get_verify_code);
        // The code button disabling itself marks the request as sent, so the issued code can then
        // be fetched.
        TestBackend.await(() -> !form.tvLabel.isEnabled());
        ((EditText) screen.findViewById(R.id.et_verify_code)).setText(TestBackend.smsCode(phone));
        ((EditText) screen.findViewById(R.id.et_pwd1)).setText("abc999");
        click(screen, R.id.btn_commit);
        TestBackend.await(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Both logins go straight to the backend: the new password must get code 200 and the old
        // one must be rejected.
        String login = "{\"phone\":\"" + phone + "\",\"type\":\"enterprise\",\"id\":\"1\",\"password\":\"";
        assertEquals("200", TestBackend.post("login", login + "abc999\"}").get("code").getAsString());
        assertEquals("手机号或密码错误", TestBackend.post("login", login + "123456\"}").get("msg").getAsString());
    }
}
