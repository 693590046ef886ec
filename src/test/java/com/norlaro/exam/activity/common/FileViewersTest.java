package com.norlaro.exam.activity.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.norlaro.exam.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileViewersTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        TestBackend.login("13800000004", "enterprise", "4");
    }

    @Test
    public void webViewerLoadsAUrlOrInlineHtml() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity.start(app, "协议", TestBackend.baseUrl() + "user_content");
        Intent page = shadowOf(app).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(TestBackend.baseUrl() + "user_content", shadowOf(web.mBinding.webView).getLastLoadedUrl());

        WebViewActivity.start(app, "说明", "<p>内容</p>");
        WebViewActivity html = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("<p>内容</p>", shadowOf(html.mBinding.webView).getLastLoadData().data);
    }
}
