/*
 * Writes a journal with two CRLF lines, one LF line and an unterminated tail, then reads it back
 * with StrictLineReader.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StrictLineReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTerminatedLinesAndRefusesAnUnterminatedLast() throws IOException {
        String longLine = "x".repeat(9000) + "\r";
        File journal = folder.newFile("journal");
        Files.write(journal.toPath(), ("CLEAN a 12\r\nREMOVE b\n" + longLine + "\ntail").getBytes(StandardCharsets.US_ASCII));

        // The constructor rejects UTF-8 with IllegalArgumentException before reading anything;
        // only US-ASCII is used below.
        assertThrows(IllegalArgumentException.class, () -> new StrictLineReader(new FileInputStream(journal), StandardCharsets.UTF_8));
        try (StrictLineReader reader = new StrictLineReader(new FileInputStream(journal), StandardCharsets.US_ASCII)) {
            assertEquals("CLEAN a 12", reader.readLine());
            assertEquals("REMOVE b", reader.readLine());
            // A line of 9000 characters checks that length is not capped, and its CR before the LF
            // is dropped just as on the first line.
            assertEquals("x".repeat(9000), reader.readLine());
            // The last bytes have no line ending, so readLine throws EOFException instead of
            // returning them as a line.
            assertThrows(EOFException.class, reader::readLine);
        }
    }
}
