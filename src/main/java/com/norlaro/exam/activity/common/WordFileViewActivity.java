/*
 * Shows either a web page or a block of HTML in a WebView, titled with text passed by the caller,
 * and can offer a button that moves on to the exam questions. start packs the title, url and exam
 * id into the intent under the same keys that getIntentData reads back. initView configures the
 * WebView and attaches the download listener and the two client classes, and initNetRequest then
 * loads the content. The web view client opens and closes the progress dialog around each page
 * load, and the chrome client may replace the title. onDestroy unhooks and destroys the WebView
 * before the base class cleanup.
 */
package com.norlaro.exam.activity.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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

import app.databinding.WebViewBinding;
import util.ListUtils;
import com.common.app.base.BaseActivity;
import com.common.app.base.BasePresenter;
import com.norlaro.exam.R;
import com.norlaro.exam.activity.exam.ExamQuestionActivity;
import logging.AppLogger;

import java.util.HashMap;

public class WordFileViewActivity extends BaseActivity<WebViewBinding, BasePresenter> {

    public String title = "";
    public String url = "";
    public String examId;

    /**
     * The keys written here must match the ones read in getIntentData; examId may be null, and
     * then the start button is hidden.
     */
    public static void start(BaseActivity activity, String title, String url, String examId) {
        Intent intent = new Intent(activity, WordFileViewActivity.class);
        intent.putExtra("web_view_title", title);
        intent.putExtra("web_view_url", url);
        intent.putExtra("exam_id", examId);
        activity.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_word_webview;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        title = intent.getStringExtra("web_view_title");
        url = intent.getStringExtra("web_view_url");
        examId = intent.getStringExtra("exam_id");
    }

    @Override
    public void initNetRequest() {
        // Uses the title read from the intent, so getIntentData must have run first; an empty
        // title can later be filled in by onReceivedTitle.
        initBaseTitle(title);

        try {
            AppLogger.log("webview url: " + url);
            // A value starting with http (https included) is requested as a page with an empty
            // header map. Any other value that passes the check, for example "<p>Rules</p>", is
            // rendered as HTML text itself with no base URL.
            if (ListUtils.isNotEmpty(url)) {
                if (url.startsWith("http")) {
                    HashMap<String, String> extraHeaders = new HashMap<String, String>();
                    mBinding.webview.loadUrl(url, extraHeaders);
                } else {
                    mBinding.webview.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("网页加载失败");
        }
    }

    @Override
    public void initView() {
        // The button's click hands examId on, so it is shown only when an exam id was passed in.
        if (TextUtils.isEmpty(examId)) {
            mBinding.btnOk.setVisibility(View.GONE);
        } else {
            mBinding.btnOk.setVisibility(View.VISIBLE);
        }
        try {
            WebSettings webSettings = mBinding.webview.getSettings();
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setTextZoom(100);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setUseWideViewPort(true); // 关键点
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSavePassword(false);
            webSettings.setBlockNetworkImage(false); // 解决图片不显示
            // The check is strictly greater than Lollipop, so API 21 itself keeps the WebView's
            // default mixed content mode.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            // 可以用于加载html5程序需要打开的外部浏览器
            // the WebView content has a download link
            mBinding.webview.setDownloadListener(new ExternalDownloadListener());

            //设置不用系统浏览器打开,直接显示在当前Webview
            mBinding.webview.setWebViewClient(new CustomWebViewClient());
            mBinding.webview.setWebChromeClient(new CustomWebChromeClient());
        } catch (Exception e) {
            e.printStackTrace();
            showToast("网页加载失败");
        }
    }

    @Override
    public void initViewListener() {
        // 开始答题
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the exam id under extra_id and closes this screen, so pressing back from
                // the questions does not return here.
                Bundle bundle = new Bundle();
                bundle.putString("extra_id", examId);
                startActivity(ExamQuestionActivity.class, bundle);
                finish();
            }
        });
    }

    //通知系统浏览器去下载
    public final class ExternalDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // Hands the download link to whatever app handles ACTION_VIEW for it; if no app does,
            // the exception is only logged and nothing else happens.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public final class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Pairs with showProgress in onPageStarted, so each navigation, including links
            // reloaded through shouldOverrideUrlLoading, opens and then closes the dialog.
            closeProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgress("加载中...");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so a page with a certificate problem is not
            // shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every clicked link in this same WebView and returns true, so the default
            // handling does not run.
            view.loadUrl(url);
            return true;
        }
    }

    public final class CustomWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            try {
                // While the activity is finishing, the alert is cancelled and reported as handled,
                // so no dialog is shown on a closing window; otherwise the default handling
                // applies.
                if (isFinishing()) {
                    if (result != null) {
                        result.cancel();
                        return true;
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, final int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String pageTitle) {
            super.onReceivedTitle(view, pageTitle);
            // Fills in a title only when none was passed in, and skips page titles that start with
            // http because they read as addresses rather than names.
            if (TextUtils.isEmpty(title) && pageTitle != null && !pageTitle.startsWith("http")) {
                initBaseTitle(pageTitle);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        try {
            // Scripts and window opening are turned off and the listener and clients detached
            // first, so no callbacks reach the activity during teardown.
            if (mBinding.webview != null) {
                mBinding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
                mBinding.webview.getSettings().setJavaScriptEnabled(false); // close JavaScript
                mBinding.webview.setDownloadListener(null);
                mBinding.webview.setWebViewClient(null);
                mBinding.webview.setWebChromeClient(null);
                mBinding.webview.removeAllViews();
                // removeAllViews on the parent removes every child it holds, the WebView among
                // them, so the WebView is out of the layout before destroy is called.
                ViewParent parent = mBinding.webview.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeAllViews();
                }
                mBinding.webview.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

}
