// Stand-in for Glide's transcode.GifDrawableBytesTranscoder: a GIF back to its raw bytes.
package giftranscode;

import bytes.BytesResource;
import engine.Resource;
import gif.GifDrawable;
import image.transcode.ResourceTranscoder;
import load.Options;

public final class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        return new BytesResource(toTranscode.get().buffer);
    }
}
