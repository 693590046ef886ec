// Stand-in for ARouter's DefaultLogger (arouter-api is an AAR): router log lines, written when showLog is on.
package trace;

import android.util.Log;

public class RouterLogger {
    public static boolean showLog = false;

    public void info(String tag, String message) {
        if (showLog) {
            Log.i(tag, message);
        }
    }

    public void warning(String tag, String message) {
        if (showLog) {
            Log.w(tag, message);
        }
    }
}
