/*
 * start writes an end time into the preferences if no wait is running. A Timer then polls
 * remaining() every second and posts each count to the main thread, where the listener hears
 * onTimeChanged until it hears onFinish. remaining() works out the seconds left from the stored
 * end time on every call, so the only state that lasts is the preference value.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;
import java.util.TimerTask;

import util.SharedPrefsUtil;

/**
 * The 60-second wait before another SMS code may be asked for. Its end is kept in the preferences under
 * its key, so it goes on when the screen is opened again; the listener hears each second on the main thread.
 */
public final class CountdownUtil {
    private static final int SECONDS = 60;
    private final String key;
    private final Handler handler = new Handler(Looper.getMainLooper());
    public Timer timer;
    public TimerTask timerTask;

    public CountdownUtil(String key) {
        // The prefix keeps these keys apart from other entries in the same preferences.
        this.key = "countdown_" + key;
    }

    private int remaining() {
        String end = SharedPrefsUtil.Holder.INSTANCE.getString(key);
        long left = end.isEmpty() ? 0 : Long.parseLong(end) - System.currentTimeMillis();
        // Rounds up to whole seconds: 59,001 ms left gives 60, 1 ms gives 1, and an end already
        // past gives 0.
        return (int) Math.max(0, (left + 999) / 1000);
    }

    public boolean isRunning() {
        return remaining() > 0;
    }

    /** Starts a new wait unless one is running, and reports it until it ends. */
    public void start(final CountdownListener listener) {
        if (!isRunning()) {
            SharedPrefsUtil.Holder.INSTANCE.putString(key, String.valueOf(System.currentTimeMillis() + SECONDS * 1000L));
        }
        if (timer != null) {
            timer.cancel();
        }
        // Called at once on the caller's thread, with 60 for a fresh wait.
        listener.onOpen(remaining());
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                final int left = remaining();
                if (left <= 0) {
                    // This stops the task from running again, but the post below still delivers
                    // onFinish once.
                    cancel();
                }
                handler.post(() -> {
                    if (left > 0) {
                        listener.onTimeChanged(left);
                    } else {
                        listener.onFinish();
                    }
                });
            }
        };
        // The first tick comes one second after start, so onOpen covers the first second.
        timer.schedule(timerTask, 1000, 1000);
    }

    public interface CountdownListener {
        void onOpen(int value);

        void onTimeChanged(int value);

        void onFinish();
    }
}
