// Stand-in for Glide's load.engine.LoadPath: the decode paths from one data type to one result.
package app.common.util;

import java.util.List;

import androidx.core.util.Pools.Pool;

public final class ConverterGroup<Data, ResourceType, Transcode> {
    public final Class<Data> dataClass;
    public final Class<ResourceType> resourceClass;
    public final Class<Transcode> transcodeClass;
    public final List<ConverterChain<Data, ResourceType, Transcode>> chains;
    public final Pool<List<Throwable>> listPool;

    public ConverterGroup(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<ConverterChain<Data, ResourceType, Transcode>> chains, Pool<List<Throwable>> listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.chains = chains;
        this.listPool = listPool;
    }
}
