/*
 * Wraps the private "secure_prefs" preferences file. One shared instance lives in SingletonHolder,
 * and all reads and writes go through getPrefs.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.app.base.BaseApplication;

/**
 * The signed-in state: the token and the chosen industry and login type. Reads answer "" for a
 * missing key, because they go into request headers and parameters.
 */
public final class SecurePrefs {
    public SharedPreferences getPrefs() {
        return BaseApplication.getApplication().getSharedPreferences("secure_prefs", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getPrefs().getString(key, "");
    }

    public void putString(String key, String value) {
        // commit writes synchronously, so a read right after it sees the new value.
        getPrefs().edit().putString(key, value).commit();
    }

    public String getToken() {
        return getString("token");
    }

    public static final class SingletonHolder {
        public static final SecurePrefs instance = new SecurePrefs();
    }
}
