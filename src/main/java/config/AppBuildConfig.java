/*
 * Static build settings and small helpers used across the app. The URL lookups read system
 * properties on every call, so a changed property takes effect on the next call.
 */
package config;

import android.os.SystemClock;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Build switches and the server address. buildState 3 is a release build; logLevel 3 turns router and
 * debug logging off.
 */
public final class AppBuildConfig {
    public static int buildState;
    public static int logLevel;

    private static long lastClickTime;

    /**
     * The server's base URL, ending in '/'. A setting: the system property exam.base.url, by default the
     * backend on this machine.
     */
    public static String baseUrl() {
        return System.getProperty("exam.base.url", "http://127.0.0.1:8080/");
    }

    /** The admin back office's address. A setting: the system property exam.admin.url, by default under baseUrl(). */
    public static String adminUrl() {
        return System.getProperty("exam.admin.url", baseUrl() + "newAdmin/");
    }

    public static String getText(TextView editText) {
        return editText.getText().toString().trim();
    }

    /** True for a second click within half a second of the last one. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: clicks at 1000 ms and 1300 ms give false, then true. The time is stored either
        // way, so steady taps every 400 ms keep counting as fast.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public static ArrayList<String> toArrayList(String[] items) {
        // Copies into a new ArrayList because Arrays.asList is fixed-size, so the result can grow.
        return new ArrayList<>(Arrays.asList(items));
    }
}
