/*
 * Holds helpers the app's tests share. They start one backend per JVM and hand out its URL,
 * restore app singletons between tests, log in and post over HTTP, tap views by their text, and
 * pump the main looper while requests answer on other threads. baseUrl runs first in every other
 * helper, so the server is up before use.
 */
package com.norlaro.exam;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.main.AppManager;
import app.main.SecurePrefs;
import backend.BackendServer;

/** The backend stand-in, started once per test JVM; the app's base URL setting points at it. */
public final class TestBackend {
    private static BackendServer server;

    /**
     * The system property doubles as the started flag: only the first call starts a server. It
     * uses port 0 so the system picks a free port, and later calls return the stored URL. The
     * method is synchronized so two threads cannot start two servers.
     */
    public static synchronized String baseUrl() {
        String url = System.getProperty("exam.base.url");
        if (url == null) {
            server = BackendServer.start(0);
            url = server.baseUrl();
            System.setProperty("exam.base.url", url);
        }
        return url;
    }

    /** The in-process backend stand-in. */
    public static BackendServer server() {
        baseUrl();
        return server;
    }

    /**
     * Starts a test from a fresh app: the backend is up, and the singletons that outlive the test's
     * Application (router context, open screens) point at this one.
     */
    public static void reset() {
        baseUrl();
        // The router fields and the activity stack are static and survive into the next test. They
        // are therefore pointed at this test's Application and main looper, and the stack is
        // emptied.
        com.alibaba.android.arouter.launcher._ARouter.mContext = RuntimeEnvironment.getApplication();
        com.alibaba.android.arouter.launcher._ARouter.mHandler = new Handler(Looper.getMainLooper());
        AppManager.SingletonHolder.instance.activityStack.clear();
        try {
            java.lang.reflect.Field lastBack = AppManager.class.getDeclaredField("lastBackTime");
            lastBack.setAccessible(true);
            lastBack.setLong(AppManager.SingletonHolder.instance, 0);
            // The fast-click guard's last click outlives the test, whose clock starts anew.
            java.lang.reflect.Field lastClick = config.AppBuildConfig.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            // This uses half of Long.MIN_VALUE rather than MIN_VALUE itself. If the guard
            // subtracts it from the current time, the difference then stays in long range instead
            // of wrapping.
            lastClick.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Posts a JSON body to the backend and gives its reply envelope. */
    public static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so only a successful reply is parsed, and that
        // reply must be a JSON object.
        return JsonParser.parseReader(new InputStreamReader(connection.getInputStream(),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The SMS code the backend last sent to the phone. */
    public static String smsCode(String phone) {
        baseUrl();
        return server.lastSmsCode(phone);
    }

    /** Logs in over HTTP and stores the session as the login screen does. */
    public static String login(String phone, String type, String industry) throws Exception {
        // The values are joined into the JSON without escaping, so they must not contain quotes or
        // backslashes. The reply's data.token is then stored along with the industry and type.
        JsonObject reply = post("login", "{\"phone\":\"" + phone + "\",\"password\":\"123456\",\"type\":\"" + type
                + "\",\"id\":\"" + industry + "\"}");
        String token = reply.getAsJsonObject("data").get("token").getAsString();
        SecurePrefs.SingletonHolder.instance.putString("token", token);
        SecurePrefs.SingletonHolder.instance.putString("login_industry_id", industry);
        SecurePrefs.SingletonHolder.instance.putString("login_type", type);
        return token;
    }

    /** Taps the view showing the text (or the clickable view around it); false when none shows it. */
    public static boolean click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View target = root;
            // Climbs to the nearest clickable ancestor, and if there is none it stops at the
            // topmost view and clicks that. The first matching text ends the search even when its
            // click does nothing.
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) root).getChildCount(); c++) {
                if (click(((ViewGroup) root).getChildAt(c), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of idling and 10 ms sleeps, with no failure on timeout, so callers
        // assert afterwards. One last idle runs whatever the final round posted.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
