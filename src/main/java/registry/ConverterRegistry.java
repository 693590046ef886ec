package registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.util.MultiClassKey;
import androidx.collection.ArrayMap;
import image.transcode.PassthroughTranscoder;

/**
 * Holds load paths keyed by their classes, plus a shared default one.
 */
public final class ConverterRegistry {
    /**
     * Holds at most one key at a time and can be swapped atomically.
     */
    public final AtomicReference<MultiClassKey> pending = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> converters = new ArrayMap<>();
    /**
     * A shared fallback load path. All its types are Object, with a single decode path that has no decoders
     * and a passthrough transcoder.
     */
    public static final LoadPath<?, ?, ?> DEFAULT_CONVERTER = new LoadPath<>(Object.class, Object.class,
            Object.class, Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
            Collections.emptyList(), new PassthroughTranscoder(), null)), null);

}
