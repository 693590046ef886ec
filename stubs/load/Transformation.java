// Stand-in for Glide's load.Transformation: changes a decoded resource to fit the target size.
package load;

import android.content.Context;

import engine.Resource;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
