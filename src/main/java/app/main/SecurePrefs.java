package app.main;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings.
 */
public class SecurePrefs {
    private final SharedPreferences prefs;

    public SecurePrefs(Context context) {
        prefs = context.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE);
    }

    /** The value stored under key, "" when there is none. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public static final class Holder {
        public static final SecurePrefs INSTANCE = new SecurePrefs(ActivityThread.currentApplication());
    }
}
