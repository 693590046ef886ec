package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.app.base.BaseApplication;

/**
 * The signed-in state: the token and the chosen industry and login type. Reads answer "" for a
 * missing key, because they go into request headers and parameters.
 */
public final class SecurePrefs {
    private final SharedPreferences prefs;

    private SecurePrefs(Context context) {
        prefs = context.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public String getDecryptedToken() {
        return getString("token");
    }

    public static final class SingletonHolder {
        public static final SecurePrefs instance = new SecurePrefs(BaseApplication.getApplication());
    }
}
