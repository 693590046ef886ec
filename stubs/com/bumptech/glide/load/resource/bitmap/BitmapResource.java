// Stand-in for Glide's resource.com.bumptech.glide.load.resource.bitmap.BitmapResource: a bitmap that goes back to its pool.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    /**
     * Glide's constructor throws on a null bitmap or pool; this one accepts both.
     */
    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public static BitmapResource obtain(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new BitmapResource(bitmap, pool);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public void recycle() {
        pool.put(bitmap);
    }
}
