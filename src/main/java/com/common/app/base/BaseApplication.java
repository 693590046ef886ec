/*
 * Application entry that stores itself in a static field and then sets up ARouter by writing the
 * router's static fields directly. When the log level is not 3, router logging and debug mode are
 * switched on first. After that the route table is loaded once, and the interceptor service is
 * fetched. Finally, a logcat adapter is added to the app logger.
 */
package com.common.app.base;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher._ARouter;
import com.alibaba.android.arouter.launcher.ARouter;

import config.AppBuildConfig;
import com.orhanobut.logger.LogcatLogStrategy;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.facade.service.InterceptorService;

import logging.AppLogger;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;

import com.alibaba.android.arouter.core.LogisticsCenter;

import config.LogLevelChecker;

import com.alibaba.android.arouter.utils.DefaultLogger;

public class BaseApplication extends MultiDexApplication {
    private static final String TAG = "BaseApplication";
    /**
     * Set at the start of onCreate; getApplication returns null before then.
     */
    public static BaseApplication mContext=null;
    
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;

        // 打开路由日志和调试模式
        if (AppBuildConfig.logLevel!=3) {
            DefaultLogger logger;
            synchronized (ARouter.class) {
                synchronized (_ARouter.class) {
                    logger = _ARouter.logger;
                    DefaultLogger.showLog = true;
                    logger.info("ARouter::", "ARouter openLog");
                }
            }
            synchronized (ARouter.class) {
                synchronized (_ARouter.class) {
                    _ARouter.debuggable = true;
                    logger.info("ARouter::", "ARouter openDebug");
                }
            }
        }
        // 初始化路由
        if (!ARouter.hasInit) {
            DefaultLogger logger = _ARouter.logger;
            ARouter.logger = logger;
            logger.info("ARouter::", "ARouter init start.");
            synchronized (_ARouter.class) {
                _ARouter.mContext = this;
                LogisticsCenter.init(this, _ARouter.executor);
                logger.info("ARouter::", "ARouter init success!");
                _ARouter.hasInit = true;
                _ARouter.mHandler = new Handler(Looper.getMainLooper());
            }
            // hasInit is set before the interceptor lookup because ARouter.getInstance refuses to
            // work until the router is initialized.
            ARouter.hasInit = true;
            if (ARouter.hasInit) {
                _ARouter.interceptorService = (InterceptorService) ARouter.getInstance().build("/arouter/service/interceptor").navigation();
            }
            logger.info("ARouter::", "ARouter init over.");
        }
        /** 日志打印框架 **/
        initLogger();
    }
    public static BaseApplication getApplication() {
        return mContext;
    }

    /**
     * Builds a pretty-print format without thread info, showing two method lines and using the tag
     * "MyApp", and writes to logcat when no strategy is set.
     */
    private void initLogger(){
        try {
            PrettyFormatStrategy.Builder builder = new PrettyFormatStrategy.Builder();
            builder.showThreadInfo = false;//（可选）是否显示线程信息
            builder.methodCount = 2;//（可选）显示的方法行数
            builder.methodOffset = 0;// （可选）对于hiding内部方法调用的偏移量
            builder.tag = "MyApp";// （可选）每个日志的全局标记
            if (builder.logStrategy == null) {
                builder.logStrategy = new LogcatLogStrategy();
            }
            PrettyFormatStrategy formatStrategy = new PrettyFormatStrategy(builder);
            AndroidLogAdapter logcatAdapter = new AndroidLogAdapter(formatStrategy) {
                @Override
                public boolean isLoggable(int priority, String tag) {
                    // 返回是否真的写入log
                    if(!LogLevelChecker.isEnabled(3, AppBuildConfig.logLevel)){
                        return true;
                    }else{
                        return false;
                    }
                }
            };
            // If any step throws, the error is printed and the app runs without this adapter.
            AppLogger.printer.adapters.add(logcatAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
