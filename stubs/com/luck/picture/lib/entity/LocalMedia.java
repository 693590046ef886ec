// Stand-in for the picture selector's LocalMedia: the files of one picked picture.
package com.luck.picture.lib.entity;

public final class LocalMedia {
    public String path;
    public String realPath;
    public String compressPath;
    public String cutPath;
}
