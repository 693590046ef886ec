/*
 * Confirm action for the type "1" dialog. It starts the download only when install permission is
 * granted. It defines no cancel behaviour because that dialog hides its cancel button.
 */
package app.update;

import com.norlaro.exam.bean.AppVersionBean;

import app.privacy.DialogCallback;

/**
 * type 为 "1" 时的更新操作：确认后开始下载
 */
public final class UpdateDownloadAction extends DialogCallback {

    public final AppVersionBean version;

    public final UpdateManager manager;

    @Override
    public void confirm() {
        if (manager.checkInstallPermission()) {
            UpdateManager.startDownload(manager, version);
        }
    }

    public UpdateDownloadAction(UpdateManager manager, AppVersionBean version) {
        this.manager = manager;
        this.version = version;
    }
}
