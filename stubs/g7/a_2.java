// Stand-in for the picture selector's LocalMedia: the files of one picked picture.
package g7;

public final class a_2 {
    /** path */
    public String b;
    /** realPath */
    public String c;
    /** compressPath */
    public String e;
    /** cutPath */
    public String f;
}
