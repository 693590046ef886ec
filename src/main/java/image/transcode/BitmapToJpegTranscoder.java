/*
 * Encodes a Bitmap resource as JPEG at quality 100 into a byte array. DrawableBytesTranscoder uses
 * it for drawables backed by a bitmap.
 */
package image.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

public final class BitmapToJpegTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap b = toTranscode.get();
        b.compress(format, quality, os);
        // The input resource is recycled once its pixels are in the stream, before the byte result
        // is returned.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
