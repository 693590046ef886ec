// Stand-in for OkGo's progress model: the bytes of a download received so far and in all.
package model;

public class TransferProgress {
    public final long currentSize;
    public final long totalSize;

    public TransferProgress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
