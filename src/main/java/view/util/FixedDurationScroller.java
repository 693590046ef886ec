/*
 * Scroller in which every scroll lasts the duration given to the constructor, whatever startScroll
 * is passed.
 */
package view.util;

import android.content.Context;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
    public int duration;

    public FixedDurationScroller(Context ctx, int duration) {
        super(ctx);
        this.duration = duration;
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX,startY,dx,dy,this.duration);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored, and the field's value is used instead.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
