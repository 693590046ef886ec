/*
 * Static helpers for views and bitmaps: dp-to-pixel conversion, fitting one size to an aspect
 * ratio, checking collections for emptiness, resetting view transforms and choosing a power-of-two
 * bitmap sample size. BitmapResult pairs a bitmap with a throwable.
 */
package view.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.View;

import java.util.Collection;
import java.util.List;

import android.util.Pair;

public final class ViewUtils {

    public static final class BitmapResult<S extends Throwable> extends Pair<Bitmap, S> {
        public BitmapResult(Bitmap b, S f) {
            super(b,f);
        }
    }

    public static int dpToPx(Context ctx, float dp) {

        // The float pixel value is truncated toward zero by the int cast, so 1.9 px becomes 1.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }
    /**
     * Limits max so that, at the impliedX:impliedY ratio, the matching other side does not exceed
     * given. A zero limit means that side is unbounded, and both zero returns impliedX.
     */
    public static int scaleToFit(int max, int given, int impliedX, int impliedY) {
        int _max = max;

        if(max == 0 && given == 0) {
            _max = impliedX;
        } else if(max == 0) {
            // Example: max 0, given 150 and implied 400x300 give 400 * 0.5 = 200.
            _max = (int)(impliedX * ((double)given / (double)impliedY));
        } else if(given == 0) {
            // nothing to do
        } else {
            double aspect = (double)impliedY / (double) impliedX;

            // Example: max 200, given 100 and implied 400x300 give an aspect of 0.75. Since 150
            // exceeds 100, the result becomes 100 / 0.75, truncated to 133.
            if((double)max * aspect > (double)given) {
                _max = (int)((double)given / aspect);
            }
        }

        return _max;
    }
    /**
     * True when the first collection or any further one is null or empty; with no further
     * collections, only the first is checked.
     */
    public static boolean isAnyEmpty(Collection a, Collection... more) {
        if(a == null || a.isEmpty())
            return true;

        for (Collection c : more) {
            if (c == null || c.isEmpty())
                return true;
        }
        return false;
    }
    public static void resetViewTransforms(List<? extends View> views){
        if(views == null) return;
        for(View v : views){
            v.setVisibility(View.VISIBLE);
            v.setAlpha(1);
            // Pivots are set to the measured center, so a view that has not been measured gets a
            // pivot of 0,0.
            v.setPivotX(v.getMeasuredWidth()*0.5f);
            v.setPivotY(v.getMeasuredHeight()*0.5f);
            v.setTranslationX(0);
            v.setTranslationY(0);
            v.setScaleX(1);
            v.setScaleY(1);
            v.setRotationX(0);
            v.setRotationY(0);
            v.setRotation(0);
        }
    }
    /**
     * Returns the largest power of two for which both halved dimensions, divided by it, stay at or
     * above the request. It returns 1 when either requested size is zero or the image already
     * fits.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if(reqWidth == 0 || reqHeight == 0){
            return inSampleSize;
        }

        if (height > reqHeight
            || width > reqWidth) {

            // Example: a 4000x3000 image with a request of 1000x750 halves to 2000x1500. The loop
            // doubles to 2 and then 4, where 500 falls below 1000, so 4 is returned.
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

}
