// Stand-in for Glide's com.bumptech.glide.load.Transformation: changes a decoded resource to fit the target size.
package com.bumptech.glide.load;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
