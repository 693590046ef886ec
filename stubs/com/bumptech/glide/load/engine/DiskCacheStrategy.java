// Stand-in for Glide's load.engine.DiskCacheStrategy: whether fetched remote data is kept on disk.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy DEFAULT = new DiskCacheStrategy(true);

    /**
     * Glide's strategies decide per data source and also cover transformed resources; this flag
     * covers fetched data only.
     */
    public final boolean cachesData;

    public DiskCacheStrategy(boolean cachesData) {
        this.cachesData = cachesData;
    }
}
