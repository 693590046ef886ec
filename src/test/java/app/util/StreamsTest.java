/*
 * Checks two stream wrappers: one fails when its source ends before the stated length, and one
 * stops reads at the mark's read limit until reset.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class StreamsTest {

    /**
     * Reads to the end in 4-byte chunks and counts the bytes, so a stream that fails throws out of
     * here.
     */
    private static int drain(InputStream in) throws IOException {
        byte[] buffer = new byte[4];
        int total = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            total += read;
        }
        return total;
    }

    @Test
    public void contentLengthStreamFailsWhenTheBodyEndsEarly() throws IOException {
        byte[] body = {1, 2, 3, 4, 5, 6};
        assertEquals(6, drain(new ContentLengthInputStream(new ByteArrayInputStream(body), 6)));

        ContentLengthInputStream shortBody = new ContentLengthInputStream(new ByteArrayInputStream(body), 10);
        assertThrows(IOException.class, () -> drain(shortBody));
    }

    @Test
    public void readLimitStreamStopsAtTheMarkLimitAndResets() throws IOException {
        byte[] data = {10, 11, 12, 13, 14, 15, 16, 17, 18, 19};
        MarkEnforcingInputStream in = new MarkEnforcingInputStream(new BufferedInputStream(new ByteArrayInputStream(data)));

        in.mark(3);
        byte[] buffer = new byte[10];
        assertEquals(3, in.read(buffer, 0, 10));
        assertEquals(-1, in.read());
        // Past the limit of 3 the stream acts as ended: single reads give -1 and skip gives 0.
        assertEquals(0, in.skip(5));

        in.reset();
        assertEquals(10, in.read());
        // After reset the limit no longer applies: one byte, 10, and then the other nine all come
        // through.
        assertEquals(9, drain(in));
    }
}
