/*
 * Holds one shared instance, created the first time Holder.INSTANCE is read, because the JVM
 * initialises the nested class lazily.
 */
package engine;

/**
 * The app's image engine for the picture selector; the system picker draws its own thumbnails, so
 * the selector asks nothing of it.
 */
public final class EngineProvider {
    public static final class Holder {
        public static final EngineProvider INSTANCE = new EngineProvider();
    }
}
