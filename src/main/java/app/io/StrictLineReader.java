/*
 * Splits an ASCII file into lines. readLine scans the shared buffer for a LF and refills it from
 * the stream when it is empty. A line that crosses a refill is collected in a growing
 * ByteArrayOutputStream. readLine and close both lock on the stream, so a close from another
 * thread cannot change buf, pos or end in the middle of a read. The end of input is signalled by
 * EOFException, so callers read in a loop until it is thrown.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines through an 8192-byte buffer. pos..end marks the unread bytes, and a null buf means
 * the reader is closed.
 */
public final class StrictLineReader implements Closeable {
    /**
     * Shared by all reads. Bytes at or past end are stale.
     */
    public byte[] buf;
    public final Charset charset;
    public int end;
    public int pos;
    public final InputStream stream;

    public StrictLineReader(FileInputStream inputStream, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        // Only Util.US_ASCII is accepted. Any other charset throws IllegalArgumentException.
        if (charset.equals(Util.US_ASCII)) {
            this.stream = inputStream;
            this.charset = charset;
            this.buf = new byte[8192];
            return;
        }
        throw new IllegalArgumentException("Unsupported encoding");
    }

    @Override
    public final void close() throws IOException {
        // Because the lock is on the stream, a close waits until any readLine in progress has
        // returned.
        synchronized (this.stream) {
            // A second close is a no-op.
            if (this.buf != null) {
                this.buf = null;
                this.stream.close();
            }
        }
    }

    // Returns the next line without its LF or CRLF terminator.
    public final String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] buffer = this.buf;
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // At end of stream this throws EOFException rather than returning null.
            if (this.pos >= this.end) {
                int read = this.stream.read(buffer, 0, buffer.length);
                if (read != -1) {
                    this.pos = 0;
                    this.end = read;
                } else {
                    throw new EOFException();
                }
            }
            // Fast path: the whole line lies in the buffer, so it is decoded straight from buf
            // without copying.
            for (int index = this.pos; index != this.end; index++) {
                if (this.buf[index] == 10) {
                    int start = this.pos;
                    int lineEnd = index;
                    // A CR is stripped only if it lies inside this line. For example, "ab\r\n" at
                    // pos 0 gives "ab" and leaves pos at 4.
                    if (index != start && this.buf[index - 1] == 13) {
                        lineEnd = index - 1;
                    }
                    // Decoding by charset name declares UnsupportedEncodingException, but Java
                    // guarantees that US-ASCII is present.
                    String line = new String(this.buf, start, lineEnd - start, this.charset.name());
                    this.pos = index + 1;
                    return line;
                }
            }
            // Handles a line that runs past the buffered bytes. toString drops a trailing CR even
            // when it arrived in an earlier buffer.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                @Override
                public final String toString() {
                    int count = this.count;
                    if (count > 0 && this.buf[count - 1] == 13) {
                        count--;
                    }
                    try {
                        return new String(this.buf, 0, count, StrictLineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                byteArrayOutputStream.write(this.buf, this.pos, this.end - this.pos);
                // Marks the buffer as consumed, so if the read below throws, the next readLine
                // refills instead of copying these bytes again.
                this.end = -1;
                InputStream inputStream = this.stream;
                byte[] buffer2 = this.buf;
                int read = inputStream.read(buffer2, 0, buffer2.length);
                if (read != -1) {
                    this.pos = 0;
                    this.end = read;
                    // Example: "abc" is left in the buffer and the next read brings "\r\nxyz".
                    // "abc" is copied, the LF is found at index 1 and "\r" is copied, and pos
                    // becomes 2 so "xyz" stays for the next call. toString then drops the CR and
                    // returns "abc".
                    for (int index = 0; index != this.end; index++) {
                        if (this.buf[index] == 10) {
                            int start = this.pos;
                            if (index != start) {
                                byteArrayOutputStream.write(this.buf, start, index - start);
                            }
                            this.pos = index + 1;
                            return byteArrayOutputStream.toString();
                        }
                    }
                } else {
                    // Bytes gathered for a final line with no LF are dropped when the stream ends.
                    throw new EOFException();
                }
            }
        }
    }
}
