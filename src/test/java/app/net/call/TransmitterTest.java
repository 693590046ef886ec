/*
 * Drives Transmitter directly by putting a RealConnection into the client's pool and recording
 * EventListener callbacks as strings. One test lets the call timeout fire and checks cancellation,
 * socket closing and how the failure is reported. The other finishes an exchange and checks that
 * the connection stays pooled with its socket open.
 */
package app.net.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.AsyncTimeout;
import org.junit.Test;

public class TransmitterTest {

    static final class Events extends EventListener {
        final List<String> seen = new CopyOnWriteArrayList<>();

        @Override public void connectionReleased(Call call, Connection connection) {
            seen.add("released");
        }

        @Override public void callEnd(Call call) {
            seen.add("end");
        }

        @Override public void callFailed(Call call, IOException e) {
            seen.add("failed " + e.getMessage());
        }
    }

    private static Transmitter attach(OkHttpClient client, RealConnection connection) {
        // The URL is never fetched; it only supplies a Call for the Transmitter.
        Transmitter call = new Transmitter(client, client.newCall(new Request.Builder().url("http://127.0.0.1/").build()));
        // Links the pool, the connection and the call to each other under the pool's lock, so all
        // three references are set together.
        synchronized (call.connectionPool) {
            call.connectionPool.connections.add(connection);
            connection.transmitters.add(new Transmitter.TransmitterReference(call, null));
            call.connection = connection;
        }
        return call;
    }

    @Test
    public void callTimeoutCancelsTheCallAndReleasesItsConnection() throws Exception {
        Events events = new Events();
        // The 50 ms call timeout sets the delay of the watchdog that the test enters by hand.
        OkHttpClient client = new OkHttpClient.Builder().callTimeout(50, TimeUnit.MILLISECONDS).eventListener(events).build();
        Socket socket = new Socket();
        RealConnection connection = new RealConnection(null, socket);
        // Marking the connection unusable for new exchanges means releasing the call's last hold
        // removes it from the pool, as checked at the end.
        connection.noNewExchanges = true;
        Transmitter call = attach(client, connection);

        ((AsyncTimeout) call.timeoutWatchdog).enter();
        // Polls for up to 100 × 20 ms, about 2 s.
        for (int i = 0; i < 100 && !call.canceled; i++) Thread.sleep(20);
        assertTrue(call.canceled);
        assertTrue(socket.isClosed());

        // The closed socket fails the call; the watchdog turns that into a timeout.
        IOException e = call.noMoreExchanges(new SocketException("Socket closed"));
        // Since the timeout fired, noMoreExchanges returns an InterruptedIOException in place of
        // the socket error, and the listener sees its message as timeout.
        assertTrue(e instanceof InterruptedIOException);
        // The connection is released before callFailed is reported.
        assertEquals(List.of("released", "failed timeout"), events.seen);
        assertTrue(connection.transmitters.isEmpty());
        assertFalse(call.connectionPool.connections.contains(connection));
    }

    @Test
    public void finishedExchangeEndsTheCallAndKeepsAReusableConnectionPooled() {
        Events events = new Events();
        OkHttpClient client = new OkHttpClient.Builder().eventListener(events).build();
        RealConnection connection = new RealConnection(null, new Socket());
        Transmitter call = attach(client, connection);
        Exchange exchange = new Exchange(connection, null);
        call.exchange = exchange;

        // With the request done but the response not, the exchange stays current and the null
        // exception is returned as it was given.
        assertEquals(null, call.exchangeDone(exchange, true, false, null));
        // Finishing the response completes the exchange, which counts as one success on the
        // connection.
        call.exchangeDone(exchange, false, true, null);
        assertEquals(1, connection.successCount);
        // With no error the call reports callEnd, and since the connection may still take new
        // exchanges it stays in the pool with its socket open.
        call.noMoreExchanges(null);
        assertEquals(List.of("released", "end"), events.seen);
        assertTrue(call.connectionPool.connections.contains(connection));
        assertFalse(connection.rawSocket.isClosed());
    }
}
