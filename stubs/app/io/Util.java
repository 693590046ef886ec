// Stands in for DiskLruCache's package-private Util: the one charset its strict line reader takes.
package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

final class Util {
    static final Charset US_ASCII = StandardCharsets.US_ASCII;

    private Util() {}
}
