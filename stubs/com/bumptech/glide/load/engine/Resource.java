// Stand-in for Glide's load.com.bumptech.glide.load.engine.Resource: a loaded value that can be released.
package com.bumptech.glide.load.engine;

/**
 * Glide's Resource also has getResourceClass and getSize.
 */
public interface Resource<Z> {
    Z get();

    void recycle();
}
