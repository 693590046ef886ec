// Stand-in for Glide's util.Util: equality, hashing and hex helpers.
package com.bumptech.glide.util;

public final class Util {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    public static boolean bothNullOrEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equals(Object a, Object b) {
        return bothNullOrEqual(a, b);
    }

    /**
     * Takes the accumulator first, where Glide's hashCode takes the object first and the
     * accumulator second; the result is the same accumulator * 31 plus the object's hash.
     */
    public static int hashCode(int accumulator, Object object) {
        return accumulator * 31 + (object == null ? 0 : object.hashCode());
    }

    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = CHARS[(bytes[i] >> 4) & 0xf];
            out[i * 2 + 1] = CHARS[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
