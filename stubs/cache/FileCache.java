// Stand-in for Glide's engine.cache.DiskCache: files kept under a key.
package cache;

import java.io.File;

import load.Key;

public interface FileCache {
    interface CacheWriter {
        boolean write(File file);
    }

    File get(Key key);

    void put(Key key, CacheWriter writer);
}
