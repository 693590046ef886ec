/*
 * Drives an UpdateManager's dialog while an OkGo file download runs. Progress events fill the
 * dialog's bar. Success closes the dialog and hands the saved file to the system package
 * installer. Failure closes the dialog and shows a message. For version type "1", all activities
 * are finished after the installer starts or after the failure message is confirmed. The manager's
 * activity and dialog are shared state, so the dialog must already exist when the download begins.
 */
package app.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.norlaro.exam.bean.AppVersionBean;

import java.io.File;

import app.main.AppManager;
import app.privacy.MessageDialog;

import com.lzy.okgo.callback.FileCallback;

import logging.AppLogger;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.model.Progress;

import app.privacy.DialogCallback;

public final class DownloadCallback extends FileCallback {

    public final AppVersionBean version;

    public final UpdateManager manager;

    /**
     * @param destFileDir  自定义文件路径
     * @param destFileName 自定义文件名称，需要带后缀，例如 .apk  .mp4
     */
    public DownloadCallback(UpdateManager manager, String destFileDir, String destFileName, AppVersionBean version) {
        // The file is saved as destFileDir/destFileName; startDownload passes the app storage
        // directory and the last path segment of the URL.
        super(destFileDir, destFileName);
        this.manager = manager;
        this.version = version;
    }

    @Override
    public void onDownloadProgress(Progress progress) {
        AppLogger.log("下载进度：" + progress.currentSize + " -> " + progress.totalSize + " = " + NumberUtils.parseCount((progress.currentSize * 100.0 / progress.totalSize) + "") + "%");
        /* 设置下载进度 */
        int percent = NumberUtils.parseCount(progress.currentSize * 100.0 / progress.totalSize + "");
        // showUpdateDialog hides the bar when it sets up the dialog, so it appears on the first
        // progress event.
        manager.dialog.progressBar.setVisibility(View.VISIBLE);
        manager.dialog.progressBar.setProgress(percent);

    }

    @Override
    public void onDownloadSuccess(Response<File> response) {
        AppLogger.log(response.file.getAbsolutePath());
        manager.dialog.dismiss();
        /* 下载成功，安装文件 */
        File file = new File(response.file.getAbsolutePath());
        // Handles the file vanishing before install; the dialog is already dismissed, so only a
        // toast is left to inform the user.
        if (!file.exists()) {
            manager.activity.showToast("文件不存在!");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(manager.activity.getApplicationContext(), manager.activity.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(file);
        }
        // The APK MIME type routes the intent to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        manager.activity.startActivity(intent);
        // For type "1", the app closes itself once the installer has been launched.
        if ("1".equals(version.type)) {
            AppManager.SingletonHolder.instance.finishAllActivities();
        }
    }

    @Override
    public void onDownloadError(Response<File> response) {
        okhttp3.Response rawResponse = response.rawResponse;
        // rawResponse is checked because it can be null when the failure happened before any HTTP
        // response.
        AppLogger.log(rawResponse == null ? null : rawResponse.message());
        /* 下载失败，提示 */
        manager.dialog.dismiss();
        MessageDialog messageDialog = new MessageDialog(manager.activity);
        messageDialog.setCancelable(false);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.showMessage("下载失败", "请先检查读写权限和网络环境，稍后再试", null, "确定", new DialogCallback() {
            @Override
            public void confirm() {
                if ("1".equals(version.type)) {
                    AppManager.SingletonHolder.instance.finishAllActivities();
                }
            }
        });
    }

    @Override
    public void resetButtons() {
        if ("1".equals(version.type)) {
            manager.dialog.bottomButtons.setVisibility(View.GONE);
        } else if ("0".equals(version.type)) {
            manager.dialog.confirmButton.setVisibility(View.GONE);
        }
    }
}
