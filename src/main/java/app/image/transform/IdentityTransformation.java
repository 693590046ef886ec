/*
 * A Glide transformation that returns the given resource unchanged, so images pass through without
 * any cropping. It keeps no state, so the shared INSTANCE can be reused.
 */
package app.image.transform;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;

/**
 * 用于处理图片不做任何裁剪处理
 */
public final class IdentityTransformation<T> implements Transformation<T> {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // no op
    }

    @Override
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }
}
