// Stand-in for Glide's resource.bitmap.BitmapResource: a bitmap that goes back to its pool.
package bitmap;

import android.graphics.Bitmap;

import engine.Resource;
import pool.BitmapPool;

public final class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool pool;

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
