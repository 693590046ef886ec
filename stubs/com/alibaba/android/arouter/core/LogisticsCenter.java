// Stand-in for ARouter's LogisticsCenter (arouter-api is an AAR): loads the route index that arouter-compiler
// generates from the @Route classes, then completes postcards from it. The index classes are registered by name
// (as ARouter's register plugin does); without them it scans the installed dex files for the index package.
package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import app.router.RouteScanTask;

public final class LogisticsCenter {
    static final String ROUTES = "com.alibaba.android.arouter.routes.";
    /** The route root of this app's module (arouter-compiler's AROUTER_MODULE_NAME is "app"). */
    static final String[] REGISTERED = {ROUTES + "ARouter$$Root$$app"};

    static final Map<String, Class<? extends IRouteGroup>> groupsIndex = new HashMap<>();
    static final Map<String, RouteMeta> routes = new HashMap<>();
    static final Map<Class<?>, IProvider> providers = new HashMap<>();
    private static Context context;

    public static synchronized void init(Context ctx, ThreadPoolExecutor executor) {
        context = ctx;
        HashSet<String> names = new HashSet<>();
        for (String name : REGISTERED) {
            try {
                Class.forName(name);
                names.add(name);
            } catch (ClassNotFoundException e) {
                // not generated into this build
            }
        }
        if (names.isEmpty()) {
            String dexPath = ctx.getApplicationInfo().sourceDir;
            CountDownLatch latch = new CountDownLatch(1);
            executor.execute(new RouteScanTask(dexPath, names, latch));
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        for (String name : names) {
            try {
                Object index = Class.forName(name).getConstructor().newInstance();
                // Only route roots are loaded here, while ARouter also loads the provider and
                // interceptor indexes.
                if (index instanceof IRouteRoot) {
                    ((IRouteRoot) index).loadInto(groupsIndex);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter::Load route index failed: " + name, e);
            }
        }
    }

    /** Fills in the destination of a postcard; false when no route has its path. */
    public static synchronized boolean completion(Postcard postcard) {
        RouteMeta meta = routes.get(postcard.getPath());
        if (meta == null) {
            Class<? extends IRouteGroup> group = groupsIndex.remove(postcard.getGroup());
            if (group == null) {
                // Returns false here, where ARouter throws NoRouteFoundException for an unknown
                // group.
                return false;
            }
            try {
                group.getConstructor().newInstance().loadInto(routes);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter::Fatal exception when loading group meta.", e);
            }
            return completion(postcard);
        }
        postcard.setDestination(meta.getDestination());
        postcard.setType(meta.getType());
        postcard.setPriority(meta.getPriority());
        postcard.setExtra(meta.getExtra());
        if (meta.getType() == RouteType.PROVIDER) {
            IProvider provider = providers.get(meta.getDestination());
            if (provider == null) {
                try {
                    provider = (IProvider) meta.getDestination().getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("ARouter::Init provider failed!", e);
                }
                provider.init(context);
                providers.put(meta.getDestination(), provider);
            }
            postcard.setProvider(provider);
            // ARouter marks fragment routes green-channel too, which this stub does not.
            postcard.greenChannel();
        }
        return true;
    }
}
