// Stand-in for OkGo's progress model: the bytes of a download received so far and in all.
package com.lzy.okgo.model;

public class Progress {
    public final long currentSize;
    public final long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
