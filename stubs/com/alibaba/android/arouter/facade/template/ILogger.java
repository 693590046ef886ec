// Stand-in for ARouter's facade.template.ILogger: the router's logger interface.
package com.alibaba.android.arouter.facade.template;

public interface ILogger {
    void showLog(boolean showLog);

    void showStackTrace(boolean showStackTrace);

    void debug(String tag, String message);

    void info(String tag, String message);

    void warning(String tag, String message);

    void error(String tag, String message);

    void error(String tag, String message, Throwable e);

    void monitor(String message);

    boolean isMonitorMode();

    String getDefaultTag();
}
