// Stand-in for the Logger library's Logger facade (an AAR): debug lines go to every registered adapter.
package logging;

import com.orhanobut.logger.AndroidLogAdapter;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AppLogger {
    public static final class Printer {
        public final List<AndroidLogAdapter> adapters = new ArrayList<>();

        void log(int priority, String tag, String message) {
            for (AndroidLogAdapter adapter : adapters) {
                if (adapter.isLoggable(priority, tag)) {
                    adapter.log(priority, tag, message);
                }
            }
        }
    }

    public static final Printer printer = new Printer();

    private AppLogger() {
    }

    /**
     * Passes the message as it is, where the library's Logger first formats it with any arguments.
     */
    public static void log(String message) {
        printer.log(Log.DEBUG, null, message);
    }

    public static void logWithTag(String tag, String message) {
        printer.log(Log.DEBUG, tag, message);
    }
}
