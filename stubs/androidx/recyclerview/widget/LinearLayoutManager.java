// Stands in for androidx.recyclerview's LinearLayoutManager: a vertical list (orientation 1), as the real one made from a Context.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    final int orientation;

    public LinearLayoutManager(Context context) {
        this.orientation = 1;
    }
}
