// Stand-in for Glide's resource.com.bumptech.glide.load.resource.gif.GifDrawableTransformation: applies a bitmap transformation to the shown frame.
package com.bumptech.glide.load.resource.gif;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class GifDrawableTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> wrapped;

    public GifDrawableTransformation(Transformation<Bitmap> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Resource<GifDrawable> transform(Context context, Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gif = resource.get();
        // Glide sets the transformation on the same drawable for every frame and returns the same
        // resource; this makes a new GifDrawable showing only the transformed first frame.
        Resource<Bitmap> frame = wrapped.transform(context, new BitmapResource(gif.firstFrame, new BitmapPool()), outWidth, outHeight);
        if (frame.get() == gif.firstFrame) {
            return resource;
        }
        final GifDrawable result = new GifDrawable(gif.buffer, frame.get());
        return new Resource<GifDrawable>() {
            @Override
            public GifDrawable get() {
                return result;
            }

            @Override
            public void recycle() {
                frame.recycle();
            }
        };
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GifDrawableTransformation && wrapped.equals(((GifDrawableTransformation) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
