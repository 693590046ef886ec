// Stands in for Material's MaterialShapeDrawable: a filled background whose top corners round by the interpolation.
package com.google.android.material.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float cornerSize;
    private float interpolation = 1f;

    public MaterialShapeDrawable(float cornerSize, int color) {
        this.cornerSize = cornerSize;
        paint.setColor(color);
    }

    /** 0 draws square corners, 1 the full corner size. */
    public void setInterpolation(float interpolation) {
        if (this.interpolation != interpolation) {
            this.interpolation = interpolation;
            invalidateSelf();
        }
    }

    public float getInterpolation() {
        return interpolation;
    }

    @Override
    public void draw(Canvas canvas) {
        // This stub rounds only the top two corners, whereas Material's drawable scales every
        // corner of its shape appearance model by the interpolation.
        float radius = cornerSize * interpolation;
        path.reset();
        path.addRoundRect(new RectF(getBounds()), new float[] {radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
