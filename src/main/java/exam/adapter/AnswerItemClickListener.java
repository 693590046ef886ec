/*
 * Passes a tap on an answer cell to the adapter's listener, with 0 as the first argument and the
 * stored position as the second.
 */
package exam.adapter;

import android.view.View;

public final class AnswerItemClickListener implements View.OnClickListener {

    public final int position;
    public final AnswerAdapter adapter;

    public AnswerItemClickListener(AnswerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(0, position);
    }
}
