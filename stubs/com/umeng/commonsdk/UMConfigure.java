// Stand-in for UMeng's analytics SDK (not served): analytics are not rebuilt, so these calls do nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    /**
     * This does nothing, whereas UMeng's preInit records the app key and channel ahead of full
     * initialisation.
     */
    public static void preInit(Context context, String appKey, String channel) {
    }
}
