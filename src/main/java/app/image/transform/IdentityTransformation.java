package app.image.transform;

import com.bumptech.glide.d;

import java.security.MessageDigest;

import engine.ImageResource;
import loader.ImageTransform;

/**
 * 用于处理图片不做任何裁剪处理
 */
public final class IdentityTransformation<T> implements ImageTransform<T> {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // no op
    }

    @Override
    public ImageResource transform(d context, ImageResource resource, int outWidth, int outHeight) {
        return resource;
    }
}
