/*
 * Passes a tap on a result cell to the adapter's listener, with 0 as the first argument and the
 * stored position as the second.
 */
package exam.adapter;

import android.view.View;

public final class ResultItemClickListener implements View.OnClickListener {

    public final int position;
    public final ResultAdapter adapter;

    public ResultItemClickListener(ResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(0, position);
    }
}
