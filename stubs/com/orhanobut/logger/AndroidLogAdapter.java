// Stand-in for the Logger library's AndroidLogAdapter (an AAR): passes loggable lines to its format strategy.
package com.orhanobut.logger;

public class AndroidLogAdapter {
    private final PrettyFormatStrategy config;

    public AndroidLogAdapter(PrettyFormatStrategy config) {
        this.config = config;
    }

    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    public void log(int priority, String tag, String message) {
        config.log(priority, tag, message);
    }
}
