/*
 * Shows one content item from a CommonBean passed in the launch intent: title, publish time, view
 * count, an optional video player and a WebView body. getIntentData reads the bean, initView
 * configures the WebView and hides the player container, and initNetRequest fills the views and
 * starts loading. A back press goes first to the player, then to the WebView history, then to the
 * activity. Videos are released in onPause, and the WebView is torn down in onDestroy.
 */
package com.norlaro.exam.activity.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.VideoDetailBinding;

import util.ListUtils;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.bean.CommonBean;

import logging.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 视频详情页<br>
 */
public class ContentDetailActivity extends BaseActivity<VideoDetailBinding, BasePresenter> {

    /**
     * Null when the intent lacks "extra_bean"; in that case initNetRequest does nothing and the
     * page stays empty.
     */
    public CommonBean commonBean;

    @Override
    public int getLayoutId() {
        return R.layout.ac_load_html;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        commonBean = (CommonBean) intent.getSerializableExtra("extra_bean");
    }

    @Override
    public void initView() {
        try {
            // Kept hidden unless initNetRequest finds video URLs.
            mBinding.container.setVisibility(View.GONE);
            WebSettings mWebSettings = mBinding.webview.getSettings();
            mWebSettings.setAllowFileAccess(true);
            mWebSettings.setAllowContentAccess(true);
            mWebSettings.setAllowFileAccessFromFileURLs(false);
            mWebSettings.setAllowUniversalAccessFromFileURLs(false);
            // Fixed at 100% so the system font size setting doesn't rescale page text.
            mWebSettings.setTextZoom(100);
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setDomStorageEnabled(true);

            mWebSettings.setUseWideViewPort(true);
            mWebSettings.setLoadWithOverviewMode(true);

            //支持手势缩放
            mWebSettings.setBuiltInZoomControls(true);
            //支持缩放
            mWebSettings.setSupportZoom(true);
            //隐藏缩放组件
            mWebSettings.setDisplayZoomControls(false);
            mWebSettings.setSavePassword(false);
            mWebSettings.setBlockNetworkImage(false);
            // Applied only above Lollipop. Compatibility mode lets a secure page load some
            // insecure resources, such as images.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            mBinding.webview.setDownloadListener(new FileDownloadListener());
            mBinding.webview.setWebViewClient(new ContentWebViewClient());
            mBinding.webview.setWebChromeClient(new ContentWebChromeClient());
        } catch (Exception e) {
            e.printStackTrace();
            showToast("网页加载失败");
        }
    }

    @Override
    public void initViewListener() {
    }

    @Override
    public void initNetRequest() {
        // Without a bean nothing is shown. The WebView callbacks rely on this: no page loads here,
        // so they never see a null bean.
        if (commonBean == null)
            return;
        initBaseTitle(commonBean.title);
        mBinding.tvCreatTime.setText("发布时间：" + commonBean.created_at);
        mBinding.tvReadCount.setText("浏览人数：" + commonBean.count);
        AppLogger.log("videoplayer url: " + commonBean.video_urls);
        if (ListUtils.isNotEmpty(commonBean.video_urls)) {
            mBinding.container.setVisibility(View.VISIBLE);
            mBinding.videoplayer.setUp(commonBean.video_urls, "", 0);
            // Glide fetches the poster frame from the same video URL.
            Glide.getRetriever(this).get(this).load(commonBean.video_urls).into(mBinding.videoplayer.posterImageView);
            mBinding.videoplayer.startVideoAfterPreloading();
        }

        try {
            String url = commonBean.contents;
            AppLogger.log("webview url: " + url);
            if (ListUtils.isNotEmpty(url)) {
                if (url.startsWith("http")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    // The header map is empty, so this behaves like a plain loadUrl.
                    mBinding.webview.loadUrl(url, extraHeaders);
                } else {
                    // Given as plain markup, so "#", "%" and Chinese text are not read as URL syntax.
                    mBinding.webview.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("网页加载失败");
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance at a back press, for instance to leave full screen;
        // true means it consumed the press.
        if (Jzvd.backPress()) {
            return;
        }
        // Next, the WebView's history is walked back before the activity closes.
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (mBinding.webview != null) {
                // JavaScript and all callbacks are switched off first, so nothing reaches this
                // activity while the WebView is torn down.
                mBinding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                mBinding.webview.getSettings().setJavaScriptEnabled(false);
                mBinding.webview.setDownloadListener(null);
                mBinding.webview.setWebViewClient(null);
                mBinding.webview.setWebChromeClient(null);
                mBinding.webview.removeAllViews();
                // The WebView is taken out of the view tree before destroy() is called.
                ViewParent parent = mBinding.webview.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeAllViews();
                }
                mBinding.webview.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Base teardown runs last, after the WebView is gone; errors above are only logged and
        // don't stop it.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Ties page loading to the activity's progress indicator and keeps navigation inside the
     * WebView.
     */
    public final class ContentWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Pairs with showProgress in onPageStarted, so the loading indicator spans each page
            // load, including link navigations.
            closeProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress("加载中...");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this same WebView; returning true stops the default handling.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            handler.cancel();//证书错误时取消加载
        }
    }

    public final class ContentWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page's own title is used only when the bean had none and the reported title
            // doesn't start with "http" as a URL would. commonBean is non-null here because pages
            // load only after the null check in initNetRequest.
            if (TextUtils.isEmpty(commonBean.title) && title != null && !title.startsWith("http")) {
                setTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            try {
                // If the activity is closing, the alert is cancelled and reported as handled, so
                // no dialog appears on a finishing window.
                if (isFinishing()) {
                    if (result != null) result.cancel();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.onJsAlert(view, url, message, result);
        }
    }

    public final class FileDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // The download is handed to whatever app views the URL; with none, nothing opens.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
