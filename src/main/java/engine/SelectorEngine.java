// The app's compress engine for the picture selector: a smaller JPEG copy of a picture.
package engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class SelectorEngine {
    public static final int MAX_SIDE = 1280;

    /** Writes picture scaled to at most MAX_SIDE on its longer side as JPEG into dir. */
    public File compress(File picture, File dir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the stored width and height; it allocates no pixels.
        options.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(picture)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        // Doubles the sample size while halving again would still leave the longer side at least
        // MAX_SIDE: a 4000×3000 picture stops at 2 and decodes to about 2000×1500.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        // Opens a new stream because the bounds pass has already consumed the first one.
        try (FileInputStream in = new FileInputStream(picture)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // decodeStream returns null for data it cannot decode.
        if (bitmap == null) {
            throw new IOException("Not a picture: " + picture);
        }
        // Gives the exact final size: 1280 / 2000 = 0.64 turns 2000×1500 into 1280×960. Pictures
        // already within MAX_SIDE keep their size.
        float scale = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        // An earlier output in dir for a picture with the same name is overwritten.
        File out = new File(dir, "compress_" + picture.getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out;
    }
}
