// Stand-in for the Logger library's PrettyFormatStrategy and its Builder (an AAR): formats a log line.
package logging;

import strategy.LogcatStrategy;

public class LoggerConfig {
    public static class LoggerConfigBuilder {
        public boolean showThreadInfo = true;
        public int methodCount = 2;
        public int methodOffset = 0;
        public String tag = "PRETTY_LOGGER";
        public LogcatStrategy logStrategy;
    }

    private final LoggerConfigBuilder builder;

    public LoggerConfig(LoggerConfigBuilder builder) {
        this.builder = builder;
    }

    void log(int priority, String tag, String message) {
        StringBuilder line = new StringBuilder();
        if (builder.showThreadInfo) {
            line.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = new Throwable().getStackTrace();
        int first = 3 + builder.methodOffset;
        for (int m = first; m < Math.min(first + builder.methodCount, trace.length); m++) {
            line.append(trace[m]).append('\n');
        }
        line.append(message);
        builder.logStrategy.log(priority, tag == null ? builder.tag : builder.tag + "-" + tag, line.toString());
    }
}
