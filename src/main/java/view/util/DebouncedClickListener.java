/*
 * Click listener that forwards a click only when more than one second has passed since the last
 * forwarded click.
 */
package view.util;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime = 0;

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View view){
        long currentTime = System.currentTimeMillis();
        // Example: a click at 1500 ms after a forwarded one at 1000 ms is dropped, and
        // lastClickTime stays at 1000.
        if (currentTime - lastClickTime > 1000) { // 1秒防抖动阈值
            lastClickTime = currentTime;
            onDebouncedClick(view);
        }
    }
}
