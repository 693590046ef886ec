// Stand-in for Glide's resource.bitmap.CircleCrop.
package bitmap;

import android.graphics.Bitmap;

import pool.BitmapPool;

public final class CircleCrop extends BitmapTransformation {
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }
}
