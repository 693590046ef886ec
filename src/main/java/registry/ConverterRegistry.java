package registry;

import app.common.util.ConverterChain;
import app.common.util.ConverterGroup;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.util.MultiClassKey;
import androidx.collection.ArrayMap;
import image.transcode.PassthroughTranscoder;

/**
 * Holds converter groups keyed by their classes, plus a shared default group.
 */
public final class ConverterRegistry {
    /**
     * Holds at most one key at a time and can be swapped atomically.
     */
    public final AtomicReference<MultiClassKey> pending = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, ConverterGroup<?, ?, ?>> converters = new ArrayMap<>();
    /**
     * A shared fallback group. All its types are Object, with a single chain that has no decoders
     * and a passthrough transcoder.
     */
    public static final ConverterGroup<?, ?, ?> DEFAULT_CONVERTER = new ConverterGroup<>(Object.class, Object.class,
            Object.class, Collections.singletonList(new ConverterChain<>(Object.class, Object.class, Object.class,
            Collections.emptyList(), new PassthroughTranscoder(), null)), null);

}
