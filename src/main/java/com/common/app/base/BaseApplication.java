package com.common.app.base;

import android.os.Handler;
import android.os.Looper;

import router.RouterCore;
import app.route.RouterFacade;

import config.AppBuildConfig;
import strategy.LogcatStrategy;
import application.AppApplication;

import com.alibaba.android.arouter.facade.service.InterceptorService;

import logging.AppLogger;
import logging.LogAdapter;
import logging.LoggerConfig;

import routing.RouterInitializer;

import solver.LogLevelChecker;

import trace.RouterLogger;

/**
 * Stores the instance, enables router logging when allowed, initializes the router once, then
 * registers the log adapter.
 */
public class BaseApplication extends AppApplication {
    private static final String TAG = "BaseApplication";
    /**
     * Null until onCreate runs.
     */
    public static BaseApplication mContext=null;
    
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;

        // 打开路由日志和调试模式
        if (AppBuildConfig.logLevel!=3) {
            RouterLogger logger;
            synchronized (RouterFacade.class) {
                synchronized (RouterCore.class) {
                    logger = RouterCore.logger;
                    RouterLogger.showLog = true;
                    logger.info("ARouter::", "ARouter openLog");
                }
            }
            synchronized (RouterFacade.class) {
                synchronized (RouterCore.class) {
                    RouterCore.debuggable = true;
                    logger.info("ARouter::", "ARouter openDebug");
                }
            }
        }
        // 初始化路由
        if (!RouterFacade.hasInit) {
            RouterLogger logger = RouterCore.logger;
            RouterFacade.logger = logger;
            logger.info("ARouter::", "ARouter init start.");
            synchronized (RouterCore.class) {
                RouterCore.context = this;
                RouterInitializer.init(this, RouterCore.executor);
                logger.info("ARouter::", "ARouter init success!");
                RouterCore.initialized = true;
                RouterCore.mainHandler = new Handler(Looper.getMainLooper());
            }
            RouterFacade.hasInit = true;
            if (RouterFacade.hasInit) {
                // The interceptor service is resolved through the router after init completes.
                RouterCore.interceptorService = (InterceptorService) RouterFacade.getInstance().build("/arouter/service/interceptor").navigation();
            }
            logger.info("ARouter::", "ARouter init over.");
        }
        /** 日志打印框架 **/
        initLogger();
    }
    public static BaseApplication getApplication() {
        return mContext;
    }

    private void initLogger(){
        try {
            LoggerConfig.LoggerConfigBuilder builder = new LoggerConfig.LoggerConfigBuilder();
            builder.showThreadInfo = false;//（可选）是否显示线程信息
            builder.methodCount = 2;//（可选）显示的方法行数
            builder.methodOffset = 0;// （可选）对于hiding内部方法调用的偏移量
            builder.tag = "MyApp";// （可选）每个日志的全局标记
            if (builder.logStrategy == null) {
                builder.logStrategy = new LogcatStrategy();
            }
            LoggerConfig loggerConfig = new LoggerConfig(builder);
            LogAdapter logcatAdapter = new LogAdapter(loggerConfig) {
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
            AppLogger.printer.adapters.add(logcatAdapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
