// Stand-in for the Logger library's PrettyFormatStrategy and its Builder (an AAR): formats a log line.
package com.orhanobut.logger;

public class PrettyFormatStrategy {
    public static class Builder {
        public boolean showThreadInfo = true;
        public int methodCount = 2;
        public int methodOffset = 0;
        public String tag = "PRETTY_LOGGER";
        public LogcatLogStrategy logStrategy;
    }

    private final Builder builder;

    public PrettyFormatStrategy(Builder builder) {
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
        // No box border is drawn and long messages are not split into chunks, unlike Logger's
        // PrettyFormatStrategy.
        line.append(message);
        builder.logStrategy.log(priority, tag == null ? builder.tag : builder.tag + "-" + tag, line.toString());
    }
}
