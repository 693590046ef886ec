package app.main;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageManager;

/**
 * The app's version, from its package info.
 */
public final class AppInfo {

    public static String versionName() {
        Application app = ActivityThread.currentApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
