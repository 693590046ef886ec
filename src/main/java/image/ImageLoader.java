package image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture URL or file path into an ImageView through Glide.
 */
public final class ImageLoader {

    public static void load(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
