// Stands in for okhttp's package-private ExchangeFinder.
package app.net.call;

/** Holds the connection being set up for a call until it is ready. */
public final class ExchangeFinder {
  public RealConnection connection;
}
