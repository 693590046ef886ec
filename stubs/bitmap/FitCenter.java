// Stand-in for Glide's resource.bitmap.FitCenter.
package bitmap;

import android.graphics.Bitmap;

import pool.BitmapPool;

public final class FitCenter extends BitmapTransformation {
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }
}
