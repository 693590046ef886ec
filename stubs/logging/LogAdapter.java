// Stand-in for the Logger library's AndroidLogAdapter (an AAR): passes loggable lines to its format strategy.
package logging;

public class LogAdapter {
    private final LoggerConfig config;

    public LogAdapter(LoggerConfig config) {
        this.config = config;
    }

    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    public void log(int priority, String tag, String message) {
        config.log(priority, tag, message);
    }
}
