/*
 * Reads and writes strings in one private preferences file named share_data, fetched from the
 * application on every call. A single shared instance is reached through Holder.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.app.base.BaseApplication;

/**
 * Plain preferences of the app, such as the last phone number used to log in.
 */
public final class SharedPrefsUtil {
    private static SharedPreferences prefs() {
        return BaseApplication.getApplication().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key yields an empty string rather than null, so callers can test length
        // without a null check.
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        // apply persists in the background but updates the in-memory copy at once, so a getString
        // straight after sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static final class Holder {
        public static final SharedPrefsUtil INSTANCE = new SharedPrefsUtil();
    }
}
