// Stand-in for RxAndroid's AndroidSchedulers (rxandroid is an AAR): a scheduler that runs work on the main looper.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class AndroidSchedulers {
    private static final class HandlerScheduler extends Scheduler {
        @Override
        public Worker createWorker() {
            final Handler handler = new Handler(Looper.getMainLooper());
            return new Worker() {
                private volatile boolean disposed;

                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    if (disposed) {
                        return Disposables.disposed();
                    }
                    // The task skips RxJavaPlugins.onSchedule, and no RxAndroidPlugins hook wraps
                    // this scheduler, unlike RxAndroid.
                    final Runnable task = () -> {
                        if (!disposed) {
                            run.run();
                        }
                    };
                    Message message = Message.obtain(handler, task);
                    message.obj = this;
                    handler.sendMessageDelayed(message, unit.toMillis(delay));
                    return Disposables.fromRunnable(() -> handler.removeCallbacks(task));
                }

                @Override
                public void dispose() {
                    disposed = true;
                    handler.removeCallbacksAndMessages(this);
                }

                @Override
                public boolean isDisposed() {
                    return disposed;
                }
            };
        }
    }

    private static final Scheduler MAIN_THREAD = new HandlerScheduler();

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
