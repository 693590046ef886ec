/*
 * Wraps a stream so that after mark(n) at most n further bytes can be read or skipped, and reads
 * end early rather than running past the mark limit. Each read or skip first asks clampToLimit for
 * an allowed length, then delegates, then charges the actual count through consumeLimit. reset
 * lifts the budget until the next mark.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class MarkEnforcingInputStream extends FilterInputStream {

	// Integer.MIN_VALUE means no mark is currently set
	public int readLimit = Integer.MIN_VALUE;
	
	public MarkEnforcingInputStream(InputStream input) {
		super(input);
	}
	
	/**
	 * Returns -1 once a marked budget reaches 0, otherwise caps the request at the budget. For
	 * example, budget 10 and request 64 gives 10. With no mark, the request passes unchanged.
	 */
	public final long clampToLimit(long read) {
		if (readLimit == 0) {
			return -1;
		}
		else if (readLimit != Integer.MIN_VALUE && read > (long) readLimit) {
			read = (long) readLimit;
		}
		return read;
	}
	
	@Override
	public final int available() throws IOException {
		// With a mark set, this never reports more than the remaining budget, even if the wrapped
		// stream holds more.
		return readLimit == Integer.MIN_VALUE ? super.available()
				: Math.min(readLimit, super.available());
	}
	
	/**
	 * Charges the bytes actually read, not the bytes asked for. For example, budget 10 and a read
	 * that returns 4 leave 6.
	 */
	public final void consumeLimit(long read) {
		// An end-of-stream result of -1 is ignored, so it never adds to the budget.
		if (readLimit != Integer.MIN_VALUE && read != -1) {
			readLimit -= (int) read;
		}
	}
	
	@Override
	public final synchronized void mark(int readLimit) {
		super.mark(readLimit);
		this.readLimit = readLimit;
	}

	@Override
	public final int read() throws IOException {
		final long len = clampToLimit(1L);
		if (len == -1) {
			return -1;
		} else {
			int result = super.read();
			consumeLimit(1L);
			return result;
		}
	}
	
	@Override
	public final int read(byte[] buffer, int offset, int byteCount) throws IOException {
		// Clamping before delegating keeps a large byteCount from pulling bytes beyond the mark.
		// For example, budget 3 and byteCount 8 ask the wrapped stream for only 3.
		final int len = (int) clampToLimit(byteCount);
		if (len == -1) {
			return -1;
		} else {
			int result = super.read(buffer, offset, len);
			consumeLimit(result);
			return result;
		}
	}
	
	@Override
	public final synchronized void reset() throws IOException {
		super.reset();
		// After reset no budget applies until the next mark.
		readLimit = Integer.MIN_VALUE;
	}
	
	@Override
	public final long skip(long amount) throws IOException {
		amount = clampToLimit(amount);
		if (amount == -1) {
			// When the budget is spent, skip returns 0 where read returns -1.
			return 0;
		} else {
			long result = super.skip(amount);
			consumeLimit(result);
			return result;
		}
	}
}
