/*
 * Centre-crops the decoded bitmap to the target size with Glide's TransformationUtils. It then
 * paints the crop through a BitmapShader into a pool bitmap, clipped to a rounded rectangle. A
 * corner is rounded only when its public flag is set. All four flags start false, so callers set
 * the ones they want after construction; with none set, the path is a plain rectangle and the
 * result is just the crop.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Crops the picture to fill the target and rounds the chosen corners with the given radius in px.
 */
public final class RoundedCornersTransform extends BitmapTransformation {
    public final float radius;
    public boolean roundTopLeft;
    public boolean roundTopRight;
    public boolean roundBottomLeft;
    public boolean roundBottomRight;

    public RoundedCornersTransform(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // centerCrop returns a bitmap of exactly outWidth × outHeight, so the shader maps each
        // pixel of the path one-to-one onto the crop and CLAMP never stretches an edge.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float tl = roundTopLeft ? radius : 0;
        float tr = roundTopRight ? radius : 0;
        float br = roundBottomRight ? radius : 0;
        float bl = roundBottomLeft ? radius : 0;
        Path path = new Path();
        // addRoundRect takes an x and a y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left, which is why br comes before bl; radius 8 with only
        // roundTopLeft gives {8, 8, 0, 0, 0, 0, 0, 0}.
        path.addRoundRect(new RectF(0, 0, outWidth, outHeight),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        // Glide's pool.get hands back a bitmap cleared to transparent, so the area outside the
        // path stays see-through at the rounded corners.
        new Canvas(result).drawPath(path, paint);
        return result;
    }
}
