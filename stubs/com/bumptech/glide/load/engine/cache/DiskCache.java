// Stand-in for Glide's engine.cache.DiskCache: files kept under a key.
package com.bumptech.glide.load.engine.cache;

import java.io.File;

import com.bumptech.glide.load.Key;

/**
 * Glide's DiskCache also has delete and clear.
 */
public interface DiskCache {
    interface Writer {
        boolean write(File file);
    }

    File get(Key key);

    void put(Key key, Writer writer);
}
