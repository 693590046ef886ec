/*
 * Gives every row, the last one included, a gap of space pixels below it and no other offset.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space in pixels below each row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView zeroes the rect before each call, so the left, top and right sides stay 0.
        outRect.bottom = space;
    }
}
