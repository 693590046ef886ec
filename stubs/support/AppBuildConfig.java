// Stand-in for Glide's util.Preconditions.
package support;

public final class AppBuildConfig {
    public static <T> T checkNotNull(T arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }
}
