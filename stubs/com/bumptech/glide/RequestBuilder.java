// Stand-in for Glide's RequestBuilder: the options of one load and the target it goes into.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.SingleRequest;

import app.request.options.BaseRequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class RequestBuilder<T> extends BaseRequestOptions<RequestBuilder<T>> {
    public final RequestManager requestManager;
    public final Class<T> transcodeClass;
    public String model;

    public RequestBuilder(RequestManager requestManager, Class<T> transcodeClass) {
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<T> load(String model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> circleCrop() {
        return setTransformation(new CircleCrop(), false);
    }

    /** Must be called on the main thread; a later load into the same view replaces this one. */
    public void into(ImageView view) {
        // Unlike Glide, this neither checks for the main thread nor adds a transformation from the
        // view's scale type.
        new SingleRequest<>(requestManager.context, model, this, transcodeClass, view).begin();
    }
}
