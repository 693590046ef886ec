// Stand-in for Glide's VideoDecoder: the option that picks the video frame shown for a video model.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Option;

public final class VideoDecoder {
    /** Microseconds into the video; -1 takes any frame. */
    public static final Option<Long> TARGET_FRAME = new Option<>("VideoDecoder.TargetFrame", -1L);
}
