// Stand-in for the app's picture selector image engine; the system picker draws its own
// thumbnails, so the selector asks nothing of it.
package engine;

public final class EngineProvider {
    public static final class Holder {
        public static final EngineProvider INSTANCE = new EngineProvider();
    }
}
