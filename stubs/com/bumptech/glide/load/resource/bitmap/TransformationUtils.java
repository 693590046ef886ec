// Stand-in for Glide's resource.com.bumptech.glide.load.resource.bitmap.TransformationUtils: the drawing behind the crop transformations.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class TransformationUtils {
    /** Scales to cover width x height and cuts off what sticks out on either side. */
    public static Bitmap centerCrop(BitmapPool pool, Bitmap in, int width, int height) {
        if (in.getWidth() == width && in.getHeight() == height) {
            return in;
        }
        float scale = Math.max((float) width / in.getWidth(), (float) height / in.getHeight());
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        // Glide rounds this offset to whole pixels; here it stays fractional.
        m.postTranslate((width - in.getWidth() * scale) / 2f, (height - in.getHeight() * scale) / 2f);
        return draw(pool, in, width, height, m);
    }

    /** Scales to fit inside width x height, keeping the aspect ratio. */
    public static Bitmap fitCenter(BitmapPool pool, Bitmap in, int width, int height) {
        float scale = Math.min((float) width / in.getWidth(), (float) height / in.getHeight());
        int w = Math.max(1, Math.round(in.getWidth() * scale));
        int h = Math.max(1, Math.round(in.getHeight() * scale));
        if (w == in.getWidth() && h == in.getHeight()) {
            return in;
        }
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        return draw(pool, in, w, h, m);
    }

    /** Cuts the largest centred circle that fits width x height; outside it stays transparent. */
    public static Bitmap circleCrop(BitmapPool pool, Bitmap in, int width, int height) {
        int size = Math.min(width, height);
        Bitmap square = centerCrop(pool, in, size, size);
        Bitmap out = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }

    static Bitmap draw(BitmapPool pool, Bitmap in, int width, int height, Matrix m) {
        // Glide takes the input's config for centerCrop and fitCenter and copies its hasAlpha;
        // this always draws into ARGB_8888.
        Bitmap out = pool.get(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(in, m, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return out;
    }
}
