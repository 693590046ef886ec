// Stand-in for OkGo's file callback: where a download is saved, and what hears of its start, progress,
// success and failure (on the main thread).
package com.lzy.okgo.callback;

import java.io.File;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.Progress;

/**
 * OkGo's FileCallback instead reports through onStart, downloadProgress, onSuccess and onError.
 */
public abstract class FileCallback {
    public final String destFileDir;
    public final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Runs as the download starts. */
    public void resetButtons() {
    }

    public abstract void onDownloadProgress(Progress progress);

    public abstract void onDownloadSuccess(Response<File> response);

    public abstract void onDownloadError(Response<File> response);
}
