/*
 * Opens a web page or an inline HTML string in a WebView under a title bar with a close action.
 * start() puts the title and URL into the intent, getIntentData reads them back, initView
 * configures the WebView, and initNetRequest sets the title and loads the content. A back press
 * goes through the WebView history before closing, and onDestroy detaches and destroys the
 * WebView.
 */
package com.norlaro.exam.activity.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.WebBaseBinding;

import util.ListUtils;

import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;

import logging.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 网页打开的详情页<br>
 */
public class WebViewActivity extends BaseActivity<WebBaseBinding, BasePresenter> {

    /**
     * Either field may be null if the launch intent lacked the extra. An empty pageTitle lets the
     * page's own title take over.
     */
    public String pageTitle = "";
    public String pageUrl = "";

    /**
     * Launches this screen; url may be a link or HTML markup, as initNetRequest decides.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("web_view_title", title);
        intent.putExtra("web_view_url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_webview;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        pageTitle = intent.getStringExtra("web_view_title");
        pageUrl = intent.getStringExtra("web_view_url");
    }

    @Override
    public void initView() {
        try {
            WebSettings mWebSettings = mBinding.webView.getSettings();
            mWebSettings.setAllowFileAccess(true);
            mWebSettings.setAllowContentAccess(true);
            mWebSettings.setAllowFileAccessFromFileURLs(false);
            mWebSettings.setAllowUniversalAccessFromFileURLs(false);
            // A 100% text zoom ignores the system font size, and wide viewport with overview mode
            // fits wide pages to the screen width.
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
            // Applied only above Lollipop. Compatibility mode allows some insecure resources, such
            // as images, on secure pages.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            mBinding.webView.setDownloadListener(new FileDownloadListener());
            mBinding.webView.setWebViewClient(new WebViewClientImpl());
            mBinding.webView.setWebChromeClient(new WebChromeClientImpl());
        } catch (Exception e) {
            e.printStackTrace();
            showToast("网页加载失败");
        }
    }

    @Override
    public void initViewListener() {
    }

    @Override
    public void doTitleRightListener() {
        // The title bar's right-hand "关闭" action closes the screen at once and skips the WebView
        // history.
        super.doTitleRightListener();
        finish();
    }

    @Override
    public void initNetRequest() {
        // The "关闭" text labels the right-hand title action that doTitleRightListener handles.
        initBaseTitle(true, pageTitle, "关闭");

        try {
            AppLogger.log("webview url: " + pageUrl);
            // When ListUtils reports the value empty, nothing loads and the page stays blank under
            // the title.
            if (ListUtils.isNotEmpty(pageUrl)) {
                // "http"-prefixed strings, including https, load as URLs. Anything else renders as
                // inline HTML, given as plain markup so "#" and "%" are not read as URL syntax.
                if (pageUrl.startsWith("http")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    // With empty headers this behaves like a plain loadUrl.
                    mBinding.webView.loadUrl(pageUrl, extraHeaders);
                } else {
                    mBinding.webView.loadDataWithBaseURL(null, pageUrl, "text/html", "UTF-8", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("网页加载失败");
        }
    }

    @Override
    public void onBackPressed() {
        // A back press walks the page history first; the activity closes only when no history is
        // left.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (mBinding.webView != null) {
                // JavaScript and callbacks are turned off before destroy(), so no late event
                // reaches this finishing activity.
                mBinding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                mBinding.webView.getSettings().setJavaScriptEnabled(false);
                mBinding.webView.setDownloadListener(null);
                mBinding.webView.setWebViewClient(null);
                mBinding.webView.setWebChromeClient(null);
                mBinding.webView.removeAllViews();
                // The WebView leaves the view tree before it is destroyed.
                ViewParent parent = mBinding.webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeAllViews();
                }
                mBinding.webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the WebView cleanup even if that cleanup threw, since exceptions above are
        // only logged.
        super.onDestroy();
    }

    /**
     * Keeps every navigation inside this WebView and shows a progress indicator while each page
     * loads.
     */
    public final class WebViewClientImpl extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes what onPageStarted opened, once per page load.
            closeProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress("加载中...");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each link here; returning true tells the WebView not to handle it further.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            handler.cancel();//证书错误时取消加载
        }
    }

    public final class WebChromeClientImpl extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title given by the caller wins. Otherwise the page title is shown, unless it
            // starts with "http" as a URL would, and the same "关闭" action stays on the bar.
            if (TextUtils.isEmpty(pageTitle) && title != null && !title.startsWith("http")) {
                initBaseTitle(true, title, "关闭");
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            try {
                // While the activity is finishing, alerts are cancelled and reported as handled,
                // so no dialog opens on a closing window. Otherwise the WebView's default alert
                // handling applies.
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
            // Downloads go to an app that views the URL; with none, nothing opens.
            Uri uri = Uri.parse(url);
            // ACTION_VIEW on the download URL; the app that takes it fetches the file, not this
            // screen.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
