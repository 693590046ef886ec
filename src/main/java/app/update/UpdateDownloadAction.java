package app.update;

import com.norlaro.exam.bean.AppVersionBean;

import render.PathRenderer;

/**
 * type 为 "1" 时的更新操作：确认后开始下载
 */
public final class UpdateDownloadAction extends PathRenderer {

    public final AppVersionBean version;

    public final UpdateManager manager;

    @Override
    public void prepare() {
        if (manager.checkInstallPermission()) {
            UpdateManager.startDownload(manager, version);
        }
    }

    public UpdateDownloadAction(UpdateManager manager, AppVersionBean version) {
        this.manager = manager;
        this.version = version;
    }
}
