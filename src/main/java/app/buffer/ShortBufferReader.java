package app.buffer;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Utf8;

public class ShortBufferReader {

    public ByteBuffer buffer;
    public int offset;
    public int limit;
    public int count;

    /**
     * Also creates the shared Utf8 instance if it does not exist yet.
     */
    public ShortBufferReader() {
        Utf8.getDefault();
    }

    /**
     * Returns 0 for any index at or past limit; offset is added only when the read goes ahead.
     */
    public final int readShort(int index) {
        return index < limit ? buffer.getShort(offset + index) : 0;
    }
    
}
