/*
 * Builds a FlatBuffers table with fields 0 and 2 set and field 1 never added. It then points a
 * ShortBufferReader at the table's vtable and checks the field offsets it reads back.
 */
package app.buffer;

import static org.junit.Assert.assertEquals;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

import org.junit.Test;

public class ShortBufferReaderTest {

    @Test
    public void readsFieldOffsetsOfAFlatbufferTable() {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        builder.startTable(3);
        builder.addInt(0, 1234, 0);
        builder.addShort(2, (short) 56, 0);
        builder.finish(builder.endTable());
        ByteBuffer bb = builder.dataBuffer();

        // The root offset stored at the buffer's position is relative to that position, so adding
        // the two gives the table's absolute index.
        int table = bb.position() + bb.getInt(bb.position());
        ShortBufferReader reader = new ShortBufferReader();
        reader.buffer = bb;
        // A table starts with a signed offset back to its vtable; subtracting it gives the
        // vtable's absolute index.
        reader.offset = table - bb.getInt(table);
        // A vtable's first short is its own size in bytes: 4 + 3 × 2 = 10 here. So readShort(10)
        // is the first read past the end and must yield 0.
        reader.limit = bb.getShort(reader.offset);

        // Field n's slot is at 4 + 2n in the vtable.
        assertEquals(1234, bb.getInt(table + reader.readShort(4)));
        // Field 1 was never added, so its slot holds 0.
        assertEquals(0, reader.readShort(6));
        assertEquals(56, bb.getShort(table + reader.readShort(8)));
        assertEquals(0, reader.readShort(reader.limit));
    }
}
