/*
 * Click handler for one row of ErpDetailAdapter: it drops clicks that come too fast and otherwise
 * passes the row's position, taken when the row was bound, to the adapter's item click listener.
 */
package erp;

import android.view.View;

import config.AppBuildConfig;

public final class ItemClickListener implements View.OnClickListener {
    public final ErpDetailAdapter adapter;
    public final int position;

    public ItemClickListener(ErpDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Ignore rapid repeated clicks
        if (AppBuildConfig.isFastClick()) {
            return;
        }
        this.adapter.onItemClickListener.onItemClick(0, this.position);
    }
}
