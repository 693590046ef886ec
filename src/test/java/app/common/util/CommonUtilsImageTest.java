/*
 * Loads solid-colour PNGs from the cache directory through CommonUtils' Glide loaders into 40 × 40
 * ImageViews. Each test then checks the size and a few pixels of the bitmap that replaces the
 * placeholder. The shown helper polls for that bitmap, because Glide decodes off the main thread
 * and posts the result back to it.
 */
package app.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * NATIVE graphics mode makes Canvas drawing real, so pixel colours and alpha can be read back from
 * the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonUtilsImageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String picture(int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The size in the name gives the two tests separate files.
        File file = new File(context.getCacheDir(), "p" + width + "x" + height + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private ImageView view() {
        ImageView view = new ImageView(context);
        // Fixed 40 × 40 layout params let Glide take its target size from the view without waiting
        // for a layout pass.
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        return view;
    }

    private static Bitmap shown(ImageView view, Bitmap before) throws InterruptedException {
        // Waits up to 500 × 20 ms, about 10 s, for a BitmapDrawable other than the placeholder; if
        // none comes, the cast or the assertions after it fail.
        for (int i = 0; i < 500; i++) {
            if (view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != before) {
                break;
            }
            Thread.sleep(20);
            // Idling runs the main-thread callbacks Glide has posted, which is where the decoded
            // drawable is set on the view.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void headImageIsCircleCropped() throws Exception {
        ImageView avatar = view();
        CommonUtils.loadHeadImage(avatar, picture(30, 20, Color.RED));
        // The loader leaves a placeholder BitmapDrawable in place at once; its bitmap is what
        // shown waits to see replaced.
        Bitmap placeholder = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        Bitmap head = shown(avatar, placeholder);

        assertEquals(40, head.getWidth());
        // (1, 1) lies outside the circle inscribed in 40 × 40, so it is transparent, while the
        // centre (20, 20) keeps the source red.
        assertEquals(0, Color.alpha(head.getPixel(1, 1)));
        assertEquals(Color.RED, head.getPixel(20, 20));
    }

    @Test
    public void roundedImageFillsTheViewWithRoundedCorners() throws Exception {
        ImageView picture = view();
        // A 60 × 20 source is scaled by max(40/60, 40/20) = 2 to 120 × 40 and centre-cropped to
        // the middle 40 columns, so blue fills the whole view.
        CommonUtils.loadRoundedImage(picture, picture(60, 20, Color.BLUE));
        Bitmap placeholder = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        Bitmap shown = shown(picture, placeholder);

        assertEquals(40, shown.getWidth());
        assertEquals(40, shown.getHeight());
        // (0, 0) falls inside a rounded corner and is cut away, while (0, 20) mid-left and (20,
        // 39) mid-bottom are away from every corner and stay opaque blue.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(Color.BLUE, shown.getPixel(0, 20));
        assertEquals(Color.BLUE, shown.getPixel(20, 39));
    }
}
