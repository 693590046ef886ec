// Stands in for okhttp's RealConnection, whose call list, idle time and sockets are not public.
package app.net.call;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Route;

/** A plain (not TLS) HTTP/1.1 connection over one socket and the calls that hold it. */
public final class RealConnection implements Connection {
  public final List<Reference<Transmitter>> transmitters = new ArrayList<>();
  public final Route route;
  public final Socket rawSocket;
  public final Socket socket;
  public boolean noNewExchanges;
  public int successCount;
  public long idleAtNanos = Long.MAX_VALUE;

  public RealConnection(Route route, Socket rawSocket) {
    this.route = route;
    this.rawSocket = rawSocket;
    this.socket = rawSocket;
  }

  @Override public Route route() {
    return route;
  }

  @Override public Socket socket() {
    return socket;
  }

  @Override public Handshake handshake() {
    return null;
  }

  @Override public Protocol protocol() {
    return Protocol.HTTP_1_1;
  }
}
