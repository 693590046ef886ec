// Stand-in for Glide's resource.com.bumptech.glide.load.resource.bitmap.DrawableTransformation: applies a bitmap transformation to a
// Drawable or BitmapDrawable (raw, as the options register it for both).
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;

@SuppressWarnings("rawtypes")
public final class DrawableTransformation implements Transformation {
    public final Transformation<Bitmap> wrapped;
    public final boolean isRequired;

    public DrawableTransformation(Transformation<Bitmap> wrapped, boolean isRequired) {
        this.wrapped = wrapped;
        this.isRequired = isRequired;
    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        Drawable drawable = (Drawable) resource.get();
        // Glide first draws other non-animated drawables into a bitmap and transforms that; here
        // any drawable that is not a BitmapDrawable is returned unchanged, or rejected when
        // isRequired.
        if (!(drawable instanceof BitmapDrawable)) {
            if (isRequired) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }
        Resource<Bitmap> bitmap = new BitmapResource(((BitmapDrawable) drawable).getBitmap(), BitmapTransformation.POOL);
        Resource<Bitmap> transformed = wrapped.transform(context, bitmap, outWidth, outHeight);
        if (transformed == bitmap) {
            return resource;
        }
        final Drawable result = new BitmapDrawable(context.getResources(), transformed.get());
        return new Resource<Drawable>() {
            @Override
            public Drawable get() {
                return result;
            }

            @Override
            public void recycle() {
                transformed.recycle();
            }
        };
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DrawableTransformation && wrapped.equals(((DrawableTransformation) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
