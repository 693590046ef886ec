// Stand-in for ARouter's facade class (arouter-api is an AAR): builds postcards and navigates them.
package app.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;

import router.RouterCore;
import com.alibaba.android.arouter.utils.DefaultLogger;

public final class RouterFacade {
    public static volatile boolean hasInit = false;
    public static DefaultLogger logger;
    private static final RouterFacade INSTANCE = new RouterFacade();

    public static RouterFacade getInstance() {
        if (!hasInit) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return INSTANCE;
    }

    public Postcard build(String path) {
        return RouterCore.build(path);
    }

    public Object navigation(Context context, Postcard postcard) {
        return RouterCore.navigation(context, postcard);
    }
}
