// Stand-in for ARouter's core (arouter-api is an AAR): completes a postcard from the route table, runs the
// interceptor service, then starts the Activity or hands back the provider; an unknown path shows NoRouteToast
// in debug mode.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.InterceptorService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.route.NoRouteToast;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.utils.DefaultLogger;

public final class _ARouter {
    public static DefaultLogger logger = new DefaultLogger();
    public static volatile boolean debuggable = false;
    public static Context mContext;
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());
    public static volatile boolean hasInit = false;
    public static Handler mHandler;
    public static InterceptorService interceptorService;

    public static Postcard build(String path) {
        // ARouter throws its HandlerException for such paths and first lets a PathReplaceService
        // rewrite the path; this stub throws IllegalArgumentException and rewrites nothing.
        if (path == null || !path.startsWith("/") || path.indexOf('/', 1) < 0) {
            throw new IllegalArgumentException("ARouter::Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!");
        }
        return new Postcard(path, path.substring(1, path.indexOf('/', 1)));
    }

    public static Object navigation(Context from, final Postcard postcard) {
        final Context current = from == null ? mContext : from;
        if (!LogisticsCenter.completion(postcard)) {
            logger.warning("ARouter::", "There is no route match the path [" + postcard.getPath() + "], in group [" + postcard.getGroup() + "]");
            if (debuggable) {
                mHandler.post(new NoRouteToast(postcard));
            }
            return null;
        }
        if (postcard.isGreenChannel() || interceptorService == null) {
            return arrive(current, postcard);
        }
        final Object[] result = new Object[1];
        interceptorService.doInterceptions(postcard, new InterceptorService.Callback() {
            @Override
            public void onContinue(Postcard card) {
                result[0] = arrive(current, card);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                logger.info("ARouter::", "Navigation failed, termination by interceptor : " + exception.getMessage());
            }
        });
        return result[0];
    }

    private static Object arrive(final Context current, Postcard postcard) {
        switch (postcard.getType()) {
            case ACTIVITY:
                final Intent intent = new Intent(current, postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                if (!(current instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // ARouter starts the activity at once when already on the main thread; this always
                // posts.
                mHandler.post(() -> current.startActivity(intent));
                return null;
            case PROVIDER:
                return postcard.getProvider();
            // ARouter builds a fragment route's instance with the extras as arguments; here
            // fragments give null.
            default:
                return null;
        }
    }
}
