// Stands in for androidx.arch.core's DefaultTaskExecutor: the main-thread handler, made on first use under the lock.
package androidx.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

public final class DefaultTaskExecutor {
    public final Object lock = new Object();
    public volatile Handler handler;

    public static Handler createHandler(Looper looper) {
        // No fallback below API 28 here, unlike the library.
        return Handler.createAsync(looper);
    }
}
