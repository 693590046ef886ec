package app.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import com.common.app.base.BaseActivity;
import com.norlaro.exam.bean.AppVersionBean;

import app.main.AppInfo;
import app.privacy.MessageDialog;
import app.privacy.NegativeClickListener;
import app.privacy.PositiveClickListener;
import app.privacy.UpdateAppDialog;

import base.BaseRequest;

import cache.CacheErrors;

import enums.EnumOrdinals;

import policy.BaseCachePolicy;
import policy.DefaultPolicy;
import policy.FirstCacheThenRequestPolicy;
import policy.IfNoneCachePolicy;
import policy.NoCachePolicy;
import policy.RequestFailedPolicy;

import render.PathRenderer;

import request.GetRequest;

import util.CacheKeyGenerator;

public final class UpdateManager {

    public BaseActivity activity;

    public UpdateAppDialog dialog;

    /**
     * 下载
     */
    public static void startDownload(UpdateManager manager, AppVersionBean version) {
        String url = version.url;
        BaseRequest request = new GetRequest<>(url);
        request.tag = 111;
        String destFileDir = FileUtils.getStorageDir();
        String destFileName = FileUtils.getFileName(version.url);
        DownloadCallback callback = new DownloadCallback(manager, destFileDir, destFileName, version);
        request.callback = callback;
        // 按缓存模式选择请求策略
        BaseCachePolicy policy;
        switch (EnumOrdinals.ordinal(request.cacheMode)) {
            case 0:
                policy = new DefaultPolicy<>(request);
                break;
            case 1:
                policy = new NoCachePolicy<>(request);
                break;
            case 2:
                policy = new RequestFailedPolicy<>(request);
                break;
            case 3:
                policy = new IfNoneCachePolicy<>(request);
                break;
            case 4:
                policy = new FirstCacheThenRequestPolicy<>(request);
                break;
            default:
                policy = null;
                break;
        }
        if (policy == null) {
            throw new NullPointerException("policy == null");
        }
        BaseRequest policyRequest = policy.request;
        if (policyRequest.cacheKey == null) {
            String cacheKey = CacheKeyGenerator.generate(policyRequest.url, policyRequest.params.urlParams);
            if (cacheKey == null) {
                throw new NullPointerException("cacheKey == null");
            }
            policyRequest.cacheKey = cacheKey;
        }
        BaseRequest modeRequest = policy.request;
        if (modeRequest.cacheMode == 0) {
            modeRequest.cacheMode = 2;
        }
        if (modeRequest.cacheMode != 2) {
            int errorCode = CacheErrors.CODE;
            throw null;
        }
        policy.execute(callback);
    }

    /**
     * 初始化
     */
    public UpdateManager(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 显示版本更新弹窗
     */
    public void showUpdateDialog(AppVersionBean version) {
        //判断是否需要更新
        if (version != null && !"2".equals(version.type)) {
            if (dialog == null) {
                dialog = new UpdateAppDialog(activity);
            }
            String title = null;
            String content = null;
            PathRenderer confirmAction = null;
            String confirmTxt = "", cancelTxt = "";
            if ("0".equals(version.type)) {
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
            dialog.progressBar.setVisibility(8);
            if (TextUtils.isEmpty(title)) {
                dialog.titleText.setVisibility(8);
            } else {
                dialog.titleText.setVisibility(0);
                dialog.titleText.setText(title);
            }
            if (TextUtils.isEmpty(content)) {
                dialog.contentText.setVisibility(8);
            } else {
                dialog.contentText.setVisibility(0);
                dialog.contentText.setText(Html.fromHtml(content));
            }
            if (TextUtils.isEmpty(cancelTxt)) {
                dialog.reDownButton.setVisibility(8);
            } else {
                dialog.reDownButton.setVisibility(0);
                dialog.reDownButton.setText(cancelTxt);
            }
            if (TextUtils.isEmpty(confirmTxt)) {
                dialog.confirmButton.setVisibility(8);
            } else {
                dialog.confirmButton.setVisibility(0);
                dialog.confirmButton.setText(confirmTxt);
            }
            dialog.confirmButton.setOnClickListener(new PositiveClickListener(confirmAction));
            dialog.reDownButton.setOnClickListener(new NegativeClickListener(dialog, confirmAction));
            dialog.show();
        }
    }

    public boolean checkInstallPermission() {
        if (Build.VERSION.SDK_INT >= 26) {
            boolean b = activity.getPackageManager().canRequestPackageInstalls();
            if (b) {
                return true;
            } else {
                MessageDialog messageDialog = new MessageDialog(activity);
                messageDialog.setCancelable(false);
                messageDialog.setCanceledOnTouchOutside(false);
                messageDialog.showMessage("提示", "更新应用需要打开未知来源权限，请去设置中开启权限!", null, "确定", new PathRenderer() {
                    @Override
                    public void prepare() {
                        try {
                            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageURI);
                            activity.startActivityForResult(intent, 10012);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                return false;
            }
        }
        return true;
    }

}
