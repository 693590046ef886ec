// Stand-in for ARouter's DefaultLogger (arouter-api is an AAR): router log lines, written when showLog is on.
package com.alibaba.android.arouter.utils;

import android.util.Log;

public class DefaultLogger {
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
