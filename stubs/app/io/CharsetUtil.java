// Stands in for DiskLruCache's package-private Util: the one charset its strict line reader takes.
package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

final class CharsetUtil {
    static final Charset CHARSET = StandardCharsets.US_ASCII;

    private CharsetUtil() {}
}
