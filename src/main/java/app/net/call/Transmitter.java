/*
 * Carries one HTTP call's link to its pooled connection and its current exchange. exchangeDone
 * records each side of the exchange as it ends, and noMoreExchanges marks that no further exchange
 * will start. Both lead into finishCall, which unhooks the connection through removeFromConnection
 * and closes any socket the pool dropped. finishCall then reports connectionReleased, and callEnd
 * or callFailed, to the event listener. cancel and the CallTimeout watchdog may run on other
 * threads, so shared fields change only under the connectionPool monitor, and all I/O happens
 * after that monitor is released.
 */
package app.net.call;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;
import okio.AsyncTimeout;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

/**
 * Tracks one call's connection and exchange. The fields below are read and written under the
 * connectionPool monitor in the methods shown.
 */
public final class Transmitter {
  public final OkHttpClient client;
  /**
   * Its monitor guards this object's fields and the pool's connection lists alike.
   */
  public final RealConnectionPool connectionPool;

  public final Call call;
  public final EventListener eventListener;

  public Object callStackTrace;
  public Request request;
  public ExchangeFinder exchangeFinder;
  public RealConnection connection;

  public Exchange exchange;
  /**
   * Which sides of the current exchange have finished. exchangeDone uses them to finish each
   * exchange exactly once.
   */
  public boolean requestDone;
  public boolean responseDone;

  public boolean canceled;
  public boolean timedOut;
  /**
   * Once this is true, finishCall may end the call and clearExchange throws.
   */
  public boolean noNewExchanges;

  public Transmitter(OkHttpClient client, Call call) {
    this.client = client;
    this.connectionPool = RealConnectionPool.of(client.connectionPool());
    this.call = call;
    this.eventListener = client.eventListenerFactory().create(call);
    // timeoutWatchdog is declared below, but field initializers run before the constructor body,
    // so it already exists here.
    this.timeoutWatchdog.timeout(client.callTimeoutMillis(), TimeUnit.MILLISECONDS);
  }

  /**
   * State is read under the pool lock. The codec cancel and the socket close happen after the lock
   * is released, so I/O does not block other pool users. An active exchange's codec takes priority
   * over closing a raw socket.
   */
  public void cancel() {
      Exchange exchangeToCancel;
      RealConnection connectionToCancel=null;
    synchronized (connectionPool) {
        this.canceled=true;
        exchangeToCancel=exchange;
        if(null!=exchangeFinder) connectionToCancel=exchangeFinder.connection;
        if(null==connectionToCancel) connectionToCancel=this.connection;
    }
    if(null!=exchangeToCancel){
      exchangeToCancel.codec.cancel();
    }else if(null!=connectionToCancel){
      Util.closeQuietly(connectionToCancel.rawSocket);
    }
  }
  /**
   * Keeps the stack trace beside a weak reference, so the trace stays readable after the
   * Transmitter itself is collected.
   */
  public static final class TransmitterReference extends WeakReference<Transmitter> {
    public final Object callStackTrace;

    public TransmitterReference(Transmitter referent, Object callStackTrace) {
      super(referent);
      this.callStackTrace = callStackTrace;
    }
  }
  public final CallTimeout timeoutWatchdog = new CallTimeout();

  /**
   * Detaches the connection when no exchange is active and either force or noNewExchanges is set.
   * The call ends only after noNewExchanges is set and no exchange remains. Passing force while an
   * exchange is in flight throws.
   */
  public IOException finishCall(IOException e, boolean force) {
    RealConnection releasedConnection;
    Socket toClose;
    boolean callEnd;

    synchronized (connectionPool) {
      if (force && exchange != null) {
        throw new IllegalStateException("cannot release connection while it is in use");
      }
      releasedConnection = this.connection;
      // Example: with a connection, no exchange and noNewExchanges set, this call leaves the
      // connection's transmitters and connection becomes null. connectionReleased is then reported
      // and the call ends. With noNewExchanges unset and force false, nothing is detached and e
      // comes back unchanged.
      toClose = releasedConnection != null && exchange == null && (force || noNewExchanges)
              ? removeFromConnection() : null;
      // A connection that is still attached is not reported as released.
      if (this.connection != null) releasedConnection = null;
      callEnd = noNewExchanges && exchange == null;
    }
    // The socket is closed outside the lock. A null toClose is a no-op.
    Util.closeQuietly(toClose);

    if (releasedConnection != null) {
      eventListener.connectionReleased(call, releasedConnection);
    }

    if (callEnd) {
      // callFailed comes from the incoming e, before any timeout wrapping.
      boolean callFailed = (e != null);
      // exit() returning true means the watchdog fired. The error then becomes
      // InterruptedIOException("timeout"), with the original as its cause.
      if (!timedOut && timeoutWatchdog.exit()) {
        InterruptedIOException ioe = new InterruptedIOException("timeout");
        if (e != null) ioe.initCause(e);
        e = ioe;
      }
      if (callFailed) {
        eventListener.callFailed(call, e);
      } else {
        eventListener.callEnd(call);
      }
    }
    return e;
  }
  /**
   * The caller holds the pool lock and connection is non-null. Throws if this call is not in
   * transmitters. Returns the socket the caller must close, or null.
   */
  public Socket removeFromConnection() {
    // Locate this call's reference among the connection's transmitters.
    int index = -1;
    // The list holds references, so each entry is matched by its referent.
    for (int i = 0, size = this.connection.transmitters.size(); i < size; i++) {
      Reference<Transmitter> reference = this.connection.transmitters.get(i);
      if (reference.get() == this) {
        index = i;
        break;
      }
    }
    if (index == -1) {
      throw new IllegalStateException();
    }
    RealConnection released=this.connection;
    released.transmitters.remove(index);
    this.connection=null;

    // Example: when the second of two calls leaves, the list becomes empty and the idle time
    // starts. When the first of the two leaves, nothing else changes.
    if (released.transmitters.isEmpty()) {
      // Records when the connection went idle.
      released.idleAtNanos=System.nanoTime();
      // The idle connection stays pooled unless it takes no new exchanges or the pool keeps no idle connections.
      boolean closeSocket = false;
      if (!released.noNewExchanges && connectionPool.maxIdleConnections != 0) {
        // Wakes threads waiting on the pool monitor.
        connectionPool.notifyAll();
      } else {
        // Once dropped from the pool, its socket is returned for the caller to close outside the
        // lock.
        connectionPool.connections.remove(released);
        closeSocket = true;
      }
      if (closeSocket) {
        return released.socket;
      }
    }
    return null;
  }
  public void clearExchange() {
    synchronized (connectionPool) {
      // After noMoreExchanges has been called, no exchange can be cleared.
      if (noNewExchanges) {
        throw new IllegalStateException();
      }
      this.exchange = null;
    }
  }
  /**
   * Events from a stale exchange are ignored. The call finishes only when both sides are done and
   * this event completed one of them, so duplicate events don't finish twice.
   */
  public IOException exchangeDone(Exchange exchange,boolean requestDone,boolean responseDone, IOException e) {
    Exchange finished = null;
    synchronized (connectionPool) {
      if (exchange != this.exchange) {
        return e;
      }
      boolean changed = false;
      // Example: a request-done event while the response is pending only records that side. The
      // later response-done event finishes the exchange and moves on to finishCall. A repeated
      // response-done event changes nothing and returns e.
      if(requestDone) {
        changed= !this.requestDone;
        this.requestDone = true;
      }
      if(responseDone){
        if (!this.responseDone) {
          changed=true;
        }
        this.responseDone = true;
      }
      if(this.requestDone&&this.responseDone&&changed){
        finished=this.exchange;
        // The success count is raised under the pool lock, like the other connection state.
        finished.connection().successCount++;
        this.exchange=null;
      }
    }
    return null!=finished ? finishCall(e,false) :e;
  }
  /**
   * From here on, finishCall ends the call once no exchange remains.
   */
  public IOException noMoreExchanges(IOException e) {
    synchronized (connectionPool) {
      this.noNewExchanges = true;
    }
    // While an exchange is still open this does not end the call. The exchangeDone that finishes
    // that exchange does.
    return finishCall(e, false);
  }
  /**
   * When the watchdog expires, it cancels the call.
   */
  private final class CallTimeout extends AsyncTimeout {
    @Override public void timedOut() {
      cancel();
    }
  }
}
