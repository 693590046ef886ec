// Stand-in for the Logger library's LogcatLogStrategy (an AAR): writes a line to logcat.
package strategy;

import android.util.Log;

public class LogcatStrategy {
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
