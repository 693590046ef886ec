// Stand-in for Glide's load.engine.LoadPath: the decode paths from one data type to one result.
package com.bumptech.glide.load.engine;

import java.util.List;

import androidx.core.util.Pools.Pool;

/**
 * Holds its parts only; Glide's LoadPath also has the load method that tries each decode path.
 */
public final class LoadPath<Data, ResourceType, Transcode> {
    public final Class<Data> dataClass;
    public final Class<ResourceType> resourceClass;
    public final Class<Transcode> transcodeClass;
    public final List<DecodePath<Data, ResourceType, Transcode>> decodePaths;
    public final Pool<List<Throwable>> listPool;

    public LoadPath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<DecodePath<Data, ResourceType, Transcode>> decodePaths, Pool<List<Throwable>> listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decodePaths = decodePaths;
        this.listPool = listPool;
    }
}
