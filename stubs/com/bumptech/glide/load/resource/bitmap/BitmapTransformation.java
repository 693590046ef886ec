// Stand-in for Glide's resource.com.bumptech.glide.load.resource.bitmap.BitmapTransformation: a transformation of a Bitmap.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;
    static final BitmapPool POOL = new BitmapPool();

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Glide throws IllegalArgumentException when a size is neither positive nor SIZE_ORIGINAL,
        // and takes the app's bitmap pool; this skips the check and always uses POOL.
        Bitmap toTransform = resource.get();
        int width = outWidth == SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
        int height = outHeight == SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(POOL, toTransform, width, height);
        return toTransform == transformed ? resource : BitmapResource.obtain(transformed, POOL);
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}
