/*
 * Coordinates an in-app update. checkUpdate asks the server for the latest version, and
 * showUpdateDialog fills a reusable UpdateAppDialog according to the version's type. The dialog's
 * confirm action calls startDownload, whose DownloadCallback drives the same dialog and launches
 * the installer. Type "0" offers a cancel button, type "1" shows only confirm, and any other type
 * counts as up to date. The activity and dialog fields are shared with the callbacks, so
 * showUpdateDialog must create the dialog before a download starts. checkInstallPermission gates
 * every download on Android O and later.
 */
package app.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.common.app.base.BaseActivity;
import com.norlaro.exam.bean.AppVersionBean;

import app.main.AppInfo;
import app.privacy.MessageDialog;
import app.privacy.NegativeClickListener;
import app.privacy.PositiveClickListener;
import app.privacy.UpdateAppDialog;

import app.network.HttpClientProvider;

import com.lzy.okgo.request.base.Request;

import http.HttpResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.privacy.DialogCallback;

import com.lzy.okgo.request.GetRequest;

import java.util.HashMap;

public final class UpdateManager {

    public BaseActivity activity;

    public UpdateAppDialog dialog;

    /**
     * 下载
     */
    public static void startDownload(UpdateManager manager, AppVersionBean version) {
        String url = version.url;
        Request request = new GetRequest<>(url);
        // Tag 111 lets UpdateConfirmAction.cancel find this request in the client's dispatcher and
        // stop it.
        request.tag = 111;
        String destFileDir = FileUtils.getStorageDir();
        // The saved name is the URL's last path segment, so a URL ending in "/app.apk" is stored
        // as app.apk in the storage directory.
        String destFileName = FileUtils.getFileName(version.url);
        DownloadCallback callback = new DownloadCallback(manager, destFileDir, destFileName, version);
        request.callback = callback;
        request.execute();
    }

    /**
     * 初始化
     */
    public UpdateManager(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 检查更新: a newer version on the server shows the update dialog.
     */
    public void checkUpdate() {
        HttpResultCallback<AppVersionBean> callback = new HttpResultCallback<AppVersionBean>(activity, AppVersionBean.class, 1) {
            @Override
            public void onSuccess(AppVersionBean version) {
                // Only types "0" and "1" open the dialog; any other value, including "2", shows
                // the up-to-date toast.
                if ("0".equals(version.type) || "1".equals(version.type)) {
                    showUpdateDialog(version);
                } else {
                    activity.showToast("已是最新版本");
                }
            }
        };
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callback can touch views.
        HttpClientProvider.SingletonHolder.instance.apiService.postJson("checkUpdate", new HashMap<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback);
    }

    /**
     * 显示版本更新弹窗
     */
    public void showUpdateDialog(AppVersionBean version) {
        //判断是否需要更新
        if (version != null && !"2".equals(version.type)) {
            // The dialog is created once and then reused, so every view below is reset on each
            // call instead of relying on its earlier state.
            if (dialog == null) {
                dialog = new UpdateAppDialog(activity);
            }
            String title = null;
            String content = null;
            DialogCallback confirmAction = null;
            String confirmTxt = "", cancelTxt = "";
            if ("0".equals(version.type)) {
                // The title shows the installed version name, then the server's version_name.
                title = "更新版本" + AppInfo.versionName() + " —> " + version.version_name;
                content = version.updateLog;
                confirmAction = new UpdateConfirmAction(this, version);
                cancelTxt = "取消";
                confirmTxt = "去更新";
            } else if ("1".equals(version.type)) {
                title = "更新版本" + AppInfo.versionName() + " —> " + version.version_name;
                content = version.updateLog;
                confirmAction = new UpdateDownloadAction(this, version);
                confirmTxt = "去更新";
            } else {
                return;
            }
            // Hidden again on every show; DownloadCallback reveals it on the first progress event.
            dialog.progressBar.setVisibility(View.GONE);
            if (TextUtils.isEmpty(title)) {
                dialog.titleView.setVisibility(View.GONE);
            } else {
                dialog.titleView.setVisibility(View.VISIBLE);
                dialog.titleView.setText(title);
            }
            if (TextUtils.isEmpty(content)) {
                dialog.contentView.setVisibility(View.GONE);
            } else {
                dialog.contentView.setVisibility(View.VISIBLE);
                // The update log is rendered as HTML.
                dialog.contentView.setText(Html.fromHtml(content));
            }
            // For type "1", cancelTxt stays empty, which hides the cancel button.
            if (TextUtils.isEmpty(cancelTxt)) {
                dialog.cancelButton.setVisibility(View.GONE);
            } else {
                dialog.cancelButton.setVisibility(View.VISIBLE);
                dialog.cancelButton.setText(cancelTxt);
            }
            if (TextUtils.isEmpty(confirmTxt)) {
                dialog.confirmButton.setVisibility(View.GONE);
            } else {
                dialog.confirmButton.setVisibility(View.VISIBLE);
                dialog.confirmButton.setText(confirmTxt);
            }
            dialog.confirmButton.setOnClickListener(new PositiveClickListener(confirmAction));
            // The cancel listener receives the dialog together with the same action object that
            // confirm uses.
            dialog.cancelButton.setOnClickListener(new NegativeClickListener(dialog, confirmAction));
            dialog.show();
        }
    }

    public boolean checkInstallPermission() {
        // Installing from unknown sources needs explicit user permission only from Android O;
        // earlier versions always return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity.getPackageManager().canRequestPackageInstalls()) {
                return true;
            } else {
                MessageDialog messageDialog = new MessageDialog(activity);
                messageDialog.setCancelable(false);
                messageDialog.setCanceledOnTouchOutside(false);
                messageDialog.showMessage("提示", "更新应用需要打开未知来源权限，请去设置中开启权限!", null, "确定", new DialogCallback() {
                    @Override
                    public void confirm() {
                        try {
                            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            // Opens this package's unknown-sources setting screen, with the result
                            // returned to the activity under request code 10012.
                            activity.startActivityForResult(intent, 10012);
                        } catch (Exception e) {
                            // Failures such as no activity handling the intent are only printed.
                            e.printStackTrace();
                        }

                    }
                });
                // Returns false immediately; the download does not resume on its own after the
                // user grants permission.
                return false;
            }
        }
        return true;
    }

}
