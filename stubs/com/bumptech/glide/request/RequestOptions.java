// Stand-in for Glide's request.RequestOptions.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import app.request.options.BaseRequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.Transformation;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {
    public RequestOptions centerCrop() {
        // Glide's centerCrop sets a required transformation; this one goes through
        // optionalTransform.
        return (RequestOptions) optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
    }

    /** Replaces the transformations set so far. */
    public RequestOptions transform(Transformation<Bitmap> transformation) {
        return setTransformation(transformation, true);
    }
}
