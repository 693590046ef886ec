/*
 * Handles a tap on an exam button. It returns early when AppBuildConfig.isFastClick() reports a
 * quick repeat; otherwise it passes the adapter's mode, read at click time, and the item position
 * to the listener.
 */
package exam.adapter;

import android.view.View;

import config.AppBuildConfig;

public final class ExamItemClickListener implements View.OnClickListener {

    public final int position;
    public final ExamAdapter adapter;

    public ExamItemClickListener(ExamAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (AppBuildConfig.isFastClick()) {
            return;
        }
        adapter.listener.onItemClick(adapter.mode, position);
    }
}
