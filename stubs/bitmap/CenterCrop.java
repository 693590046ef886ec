// Stand-in for Glide's resource.bitmap.CenterCrop.
package bitmap;

import android.graphics.Bitmap;

import pool.BitmapPool;

public final class CenterCrop extends BitmapTransformation {
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }
}
