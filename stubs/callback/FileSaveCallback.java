// Stand-in for OkGo's file callback: where a download is saved, and what hears of its start, progress,
// success and failure (on the main thread).
package callback;

import java.io.File;

import model.HttpResult;
import model.TransferProgress;

public abstract class FileSaveCallback {
    public final String destFileDir;
    public final String destFileName;

    public FileSaveCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Runs as the download starts. */
    public void resetButtons() {
    }

    public abstract void onDownloadProgress(TransferProgress progress);

    public abstract void onDownloadSuccess(HttpResult<File> response);

    public abstract void onDownloadError(HttpResult<File> response);
}
