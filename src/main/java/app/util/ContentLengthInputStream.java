/*
 * Wraps a stream of known expected length and counts the bytes it hands out. It throws an
 * IOException when the stream ends before contentLength bytes have been read; every read path
 * passes its result through onBytesRead.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ContentLengthInputStream extends FilterInputStream {

	public final long contentLength;
	public int bytesRead;
	
	public ContentLengthInputStream(InputStream stream, long contentLength) {
		super(stream);
		this.contentLength = contentLength;
	}
	
	@Override
	public final synchronized int available() throws IOException {
		// Returns the larger of the bytes still expected and the wrapped stream's own estimate.
		// For example, contentLength 100, 40 read and a wrapped estimate of 10 give 60.
		return (int) Math.max(contentLength - bytesRead, in.available());
	}
	
	/**
	 * A negative count means end of stream, which is an error only while bytes are still expected.
	 * With 60 of 100 read it throws; with 100 of 100 it does not.
	 */
	public final void onBytesRead(int read) throws IOException {
		if (read >= 0) {
			bytesRead += read;
		} else if (contentLength - bytesRead > 0) {
			throw new IOException("Failed to read all expected data"
					+ ", expected: " + contentLength + ", but read: " + bytesRead);
		}
	}
	
	@Override
	public final synchronized int read() throws IOException {
		int result = super.read();
		onBytesRead(result >= 0 ? 1 : -1);
		return result;
	}
	
	@Override
	public final int read(byte[] buffer) throws IOException {
		// Delegates to the three-argument read, so the bytes are counted only once.
		return read(buffer, 0, buffer.length);
	}
	
	@Override
	public final synchronized int read(byte[] buffer, int offset, int length)
			throws IOException {
		int result = super.read(buffer, offset, length);
		onBytesRead(result);
		return result;
	}
}
