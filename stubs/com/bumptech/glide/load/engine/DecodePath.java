// Stand-in for Glide's load.engine.DecodePath: the decoders and transcoder from one data type to one result.
package com.bumptech.glide.load.engine;

import java.util.List;

import image.transcode.ResourceTranscoder;
import androidx.core.util.Pools.Pool;

/**
 * Holds its parts only; Glide's DecodePath also has the decode method that runs them.
 */
public final class DecodePath<Data, ResourceType, Transcode> {
    public final Class<Data> dataClass;
    public final Class<ResourceType> resourceClass;
    public final Class<Transcode> transcodeClass;
    public final List<?> decoders;
    public final ResourceTranscoder<ResourceType, Transcode> transcoder;
    public final Pool<List<Throwable>> listPool;

    public DecodePath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<?> decoders, ResourceTranscoder<ResourceType, Transcode> transcoder, Pool<List<Throwable>> listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
    }
}
