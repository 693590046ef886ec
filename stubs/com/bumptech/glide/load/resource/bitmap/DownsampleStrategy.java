// Stand-in for Glide's resource.com.bumptech.glide.load.resource.bitmap.DownsampleStrategy: how far a decode may shrink the source.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Option;

public final class DownsampleStrategy {
    /** Shrinks while the image still covers the target at least in one dimension. */
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy(false);
    /** Shrinks while the image still covers the target in both dimensions. */
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy(true);
    public static final Option<DownsampleStrategy> OPTION = new Option<>("DownsampleStrategy", CENTER_OUTSIDE);

    /**
     * Glide's strategies compute a scale factor each; this flag only chooses between the two rules
     * above.
     */
    public final boolean coverBoth;

    private DownsampleStrategy(boolean coverBoth) {
        this.coverBoth = coverBoth;
    }
}
