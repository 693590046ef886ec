// Stands in for okhttp's Exchange, whose codec is package-private.
package app.net.call;

import okhttp3.internal.http.ExchangeCodec;

/** One request and response on a connection, carried by its codec. */
public final class Exchange {
  public final ExchangeCodec codec;
  private final RealConnection connection;

  public Exchange(RealConnection connection, ExchangeCodec codec) {
    this.connection = connection;
    this.codec = codec;
  }

  public RealConnection connection() {
    return connection;
  }
}
