// R8's string-concatenation helper, under the name the code calls it by.
package android.support.v4.media;

public final class c_2 {
    public static String b(String prefix, Object value) {
        return prefix + value;
    }

    public static String c(String prefix, String value) {
        return prefix + value;
    }

    public static StringBuilder f(String prefix) {
        return new StringBuilder(prefix);
    }
}
