// Stand-in for the Logger library's LogcatLogStrategy (an AAR): writes a line to logcat.
package com.orhanobut.logger;

import android.util.Log;

public class LogcatLogStrategy {
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
