/*
 * Asks the package manager for this app's own PackageInfo on every call and returns its version
 * name or its long version code.
 */
package app.main;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.common.app.base.BaseApplication;

/**
 * The installed app's version.
 */
public final class AppInfo {

    private static PackageInfo info() {
        BaseApplication app = BaseApplication.getApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String versionName() {
        return info().versionName;
    }

    public static long versionCode() {
        return info().getLongVersionCode();
    }
}
