/*
 * Tracks open Activities in a stack that pushActivity fills, so finishAllActivities can close all
 * of them at once. exitAppOnDoubleBack uses it for the two-press exit. One shared instance lives
 * in SingletonHolder and is created the first time that holder class is used.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps the open screens, so that all of them can be closed at once (logout, exit).
 */
public final class AppManager {
    public final Stack<Activity> activityStack = new Stack<>();
    private long lastBackTime;

    public static void openActivity(Context context, Class<?> activityClass, Bundle extras) {
        Intent intent = new Intent(context, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void finishAllActivities() {
        // Iterates over a copy, so the stack may change while the screens are finishing.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /** The first back press asks for a second one; a second within two seconds closes the app. */
    public void exitAppOnDoubleBack(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime ignores wall-clock changes, and 0 means no earlier press. Example:
        // presses at 10,000 and 11,500 ms are 1,500 apart, so the app exits. If the second press
        // comes at 13,000 ms instead, it only resets the time and shows the toast again.
        if (lastBackTime != 0 && now - lastBackTime < 2000) {
            finishAllActivities();
        } else {
            lastBackTime = now;
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }

    public static final class SingletonHolder {
        public static final AppManager instance = new AppManager();
    }
}
