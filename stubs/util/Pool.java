// Stand-in for androidx.core.util.Pools.Pool: a pool of reusable objects.
package util;

public interface Pool<T> {
    T acquire();

    boolean release(T instance);
}
