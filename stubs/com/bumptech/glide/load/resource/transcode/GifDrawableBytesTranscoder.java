// Stand-in for Glide's transcode.GifDrawableBytesTranscoder: a GIF back to its raw bytes.
package com.bumptech.glide.load.resource.transcode;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import image.transcode.ResourceTranscoder;
import com.bumptech.glide.load.Options;

public final class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        return new BytesResource(toTranscode.get().buffer);
    }
}
