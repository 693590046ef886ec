// Stand-in for androidx.multidex.MultiDexApplication (an AAR): since Android 5 the platform loads every dex,
// so it is a plain Application.
package androidx.multidex;

public class MultiDexApplication extends android.app.Application {
}
