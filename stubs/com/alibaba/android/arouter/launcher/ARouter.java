// Stand-in for ARouter's facade class (arouter-api is an AAR): builds postcards and navigates them.
package com.alibaba.android.arouter.launcher;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.launcher._ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;

public final class ARouter {
    public static volatile boolean hasInit = false;
    public static DefaultLogger logger;
    private static final ARouter INSTANCE = new ARouter();

    public static ARouter getInstance() {
        if (!hasInit) {
            // Real ARouter throws its own InitException here; this stub throws
            // IllegalStateException.
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return INSTANCE;
    }

    public Postcard build(String path) {
        return _ARouter.build(path);
    }

    public Object navigation(Context context, Postcard postcard) {
        return _ARouter.navigation(context, postcard);
    }
}
