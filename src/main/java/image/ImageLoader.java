/*
 * Keeps the first drawable seen on each ImageView and hands it to Glide as both placeholder and
 * error image on every load.
 */
package image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads a picture URL or file path into an ImageView through Glide. The view's own picture from its
 * layout shows while it loads and when it fails.
 */
public final class ImageLoader {
    /** Each view's picture from its layout, taken at its first load, before a loaded one replaces it. */
    private static final Map<ImageView, Drawable> DEFAULTS = new WeakHashMap<>();

    public static void load(ImageView imageView, String url) {
        // Uses containsKey rather than a null check, so a view that started with no drawable keeps
        // null and never adopts a picture Glide later loaded into it.
        if (!DEFAULTS.containsKey(imageView)) {
            DEFAULTS.put(imageView, imageView.getDrawable());
        }
        Drawable image = DEFAULTS.get(imageView);
        Glide.with(imageView.getContext()).load(url).placeholder(image).error(image).into(imageView);
    }
}
