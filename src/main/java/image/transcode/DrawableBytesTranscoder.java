/*
 * Turns a Drawable resource into bytes by choosing a transcoder from the drawable's runtime type.
 * Bitmap drawables are wrapped as a Bitmap resource and JPEG-encoded, GIF drawables go to the GIF
 * byte transcoder, and any other drawable yields null. The constructor's bitmap pool backs the
 * wrapped bitmap resource.
 */
package image.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable,byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap,byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable,byte[]> gifTranscoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, BitmapToJpegTranscoder bitmapTranscoder, GifDrawableBytesTranscoder gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Override
    public final
    Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        // The bitmap is wrapped with the pool, so when the bitmap transcoder recycles the resource
        // after encoding, the bitmap goes back to that pool.
        if (drawable instanceof BitmapDrawable) {
            Resource<Bitmap> bitmapResource =
                BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            // The cast through the raw Resource type is unchecked; it holds only because of the
            // instanceof test above it.
            return gifTranscoder.transcode((Resource<GifDrawable>) (Resource) toTranscode, options);
        } else {
            // Callers get null for any drawable type that neither branch handles, such as color
            // drawables.
            return null;
        }
    }
}
