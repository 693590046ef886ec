/*
 * Sets the build state, runs the base application's startup, then pre-initializes the analytics
 * SDK with its logging turned off.
 */
package com.norlaro.exam.application;

import config.AppBuildConfig;

import com.common.app.base.BaseApplication;
import com.umeng.commonsdk.UMConfigure;

public class Application extends BaseApplication {

    @Override
    public final void onCreate() {
        // Set before super.onCreate() so that the base startup already runs with this state.
        AppBuildConfig.buildState = 3;
        super.onCreate();
        try {
            // 预初始化
            if (AppBuildConfig.buildState == 3) {
                UMConfigure.setLogEnabled(false);
                UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "");
            }
        } catch (Exception exception) {
            // Failures are only printed, so startup continues.
            exception.printStackTrace();
        }
    }

}
