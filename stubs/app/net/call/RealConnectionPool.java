// Stands in for okhttp's RealConnectionPool, whose connection list and idle limit are private.
package app.net.call;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The connections of one client's pool; calls lock on it. One instance stands for each
 * okhttp3.ConnectionPool.
 */
public final class RealConnectionPool {
  private static final Map<okhttp3.ConnectionPool, RealConnectionPool> POOLS = new WeakHashMap<>();

  public final Deque<RealConnection> connections = new ArrayDeque<>();
  public final int maxIdleConnections;

  private RealConnectionPool(int maxIdleConnections) {
    this.maxIdleConnections = maxIdleConnections;
  }

  /** OkHttp's public API does not tell a pool's idle limit; its default of 5 is taken. */
  public static synchronized RealConnectionPool of(okhttp3.ConnectionPool pool) {
    return POOLS.computeIfAbsent(pool, key -> new RealConnectionPool(5));
  }
}
