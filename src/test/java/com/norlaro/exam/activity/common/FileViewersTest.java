/*
 * Tests the file viewers. The PDF viewer downloads a file once into storage, renders its pages and
 * can go on to an exam, while a failed or cut-short download keeps no file and offers a retry.
 * Word files open in a web viewer, and the web viewer loads a URL or inline HTML. Every test
 * starts logged in, and a raw socket server plays a failing file host.
 */
package com.norlaro.exam.activity.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norlaro.exam.TestBackend;
import com.norlaro.exam.activity.exam.ExamQuestionActivity;
import com.norlaro.exam.activity.home.LawListAc;
import com.norlaro.exam.bean.CommonBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import app.update.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class FileViewersTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        TestBackend.login("13800000004", "enterprise", "4");
    }

    /**
     * The viewer reads three extras: title, file URL and exam id, and the exam id is later passed
     * to the exam screen as extra_id.
     */
    private static PdfFileViewActivity openPdf(String url, String examId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfFileViewActivity.class);
        intent.putExtra("view_title", "PDF");
        intent.putExtra("view_url", url);
        intent.putExtra("exam_id", examId);
        return Robolectric.buildActivity(PdfFileViewActivity.class, intent).setup().get();
    }

    /**
     * Fetches the file straight from the backend to serve as the expected bytes.
     */
    private static byte[] served(String name) throws Exception {
        try (InputStream in = new URL(TestBackend.baseUrl() + "files/" + name).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Answers one request with the status, a Content-Length of length and the body (cut short when shorter). */
    private static void answer(ServerSocket server, String status, int length, byte[] body) throws Exception {
        try (Socket socket = server.accept()) {
            InputStream in = socket.getInputStream();
            // Skips the request head. state counts how much of CR LF CR LF has matched, with even
            // states expecting CR and odd states LF, and any other byte starts over. CR LF CR LF
            // takes state through 1, 2 and 3 to 4.
            for (int state = 0; state < 4; ) {
                int c = in.read();
                state = c == (state % 2 == 0 ? '\r' : '\n') ? state + 1 : 0;
            }
            OutputStream out = socket.getOutputStream();
            // Content-Length is the given length even when the body is shorter. Connection: close
            // makes closing the socket end the response, so a short body arrives truncated.
            out.write(("HTTP/1.1 " + status + "\r\nContent-Length: " + length + "\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            out.write(body);
            out.flush();
        }
    }

    /** Whether the page shows a bitmap of white paper with dark ink on it. */
    private static boolean inked(View page) {
        // A page that is not yet a bitmap counts as blank.
        if (!(((ImageView) page).getDrawable() instanceof BitmapDrawable drawable)) {
            return false;
        }
        Bitmap bitmap = drawable.getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // White paper plus any pixel with red below 128, that is a dark one, counts as rendered.
        return Arrays.stream(pixels).anyMatch(pixel -> pixel == Color.WHITE)
                && Arrays.stream(pixels).anyMatch(pixel -> Color.red(pixel) < 128);
    }

    @Test
    public void pdfIsDownloadedOnceAndKept() throws Exception {
        byte[] pdf = served("std1.pdf");
        File kept = new File(FileUtils.getStorageDir(), "std1.pdf");
        PdfFileViewActivity first = openPdf(TestBackend.baseUrl() + "files/std1.pdf", "");
        // Waits until the kept file reaches full length and no request is running, so the checks
        // read a finished download.
        TestBackend.await(() -> kept.length() == pdf.length && first.runningRequestCount == 0);
        assertArrayEquals(pdf, Files.readAllBytes(kept.toPath()));
        assertEquals(View.GONE, first.mBinding.btnLoad.getVisibility());
        assertEquals(View.GONE, first.mBinding.btnOk.getVisibility());
        ViewGroup pages = (ViewGroup) first.mBinding.pdfView.getChildAt(0);
        // Pages render after the download, so this waits until both pages show ink.
        TestBackend.await(() -> pages.getChildCount() == 2 && inked(pages.getChildAt(0)) && inked(pages.getChildAt(1)));
        assertEquals(2, pages.getChildCount());
        assertTrue(inked(pages.getChildAt(0)) && inked(pages.getChildAt(1)));

        // The second open shows the kept file: nothing is downloaded or written again.
        assertTrue(kept.setLastModified(1_000_000L));
        PdfFileViewActivity second = openPdf(TestBackend.baseUrl() + "files/std1.pdf", "2");
        TestBackend.await(() -> second.runningRequestCount == 0);
        assertEquals(1_000_000L, kept.lastModified());

        // With exam id 2, OK starts the exam screen carrying that id and closes the viewer.
        second.mBinding.btnOk.performClick();
        Intent exam = shadowOf(second).getNextStartedActivity();
        assertEquals(ExamQuestionActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("2", exam.getStringExtra("extra_id"));
        assertTrue(second.isFinishing());
    }

    @Test
    public void brokenDownloadKeepsNothingAndOffersRetry() throws Exception {
        byte[] pdf = served("std2.pdf");
        AtomicInteger answered = new AtomicInteger();
        // Port 0 on loopback gives a free local port, and the backlog of 5 leaves room for queued
        // retries.
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // Answers three requests in order: a 404, then a 200 whose body is half its declared
            // length, then the full file. Each answer is counted once sent, and any failure ends
            // the thread quietly.
            Thread files = new Thread(() -> {
                try {
                    answer(server, "404 Not Found", 0, new byte[0]);
                    answered.incrementAndGet();
                    answer(server, "200 OK", pdf.length, Arrays.copyOf(pdf, pdf.length / 2));
                    answered.incrementAndGet();
                    answer(server, "200 OK", pdf.length, pdf);
                    answered.incrementAndGet();
                } catch (Exception ignored) {
                }
            });
            files.start();
            File kept = new File(FileUtils.getStorageDir(), "broken.pdf");
            PdfFileViewActivity viewer = openPdf("http://127.0.0.1:" + server.getLocalPort() + "/files/broken.pdf", "");

            // The 404 shows the retry button and the failure toast, and no file is kept.
            TestBackend.await(() -> viewer.mBinding.btnLoad.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, viewer.mBinding.btnLoad.getVisibility());
            assertEquals("文件下载失败，请重试", ShadowToast.getTextOfLatestToast());
            assertFalse(kept.exists());

            // A body cut short leaves no file that would pass for a kept copy.
            viewer.mBinding.btnLoad.performClick();
            // Waiting for the counter to reach 2 ensures the short body was actually served before
            // the checks run.
            TestBackend.await(() -> answered.get() == 2 && viewer.runningRequestCount == 0);
            assertEquals(View.VISIBLE, viewer.mBinding.btnLoad.getVisibility());
            assertFalse(kept.exists());

            viewer.mBinding.btnLoad.performClick();
            TestBackend.await(() -> kept.length() == pdf.length && viewer.runningRequestCount == 0);
            assertArrayEquals(pdf, Files.readAllBytes(kept.toPath()));
            assertEquals(View.GONE, viewer.mBinding.btnLoad.getVisibility());
        }
    }

    @Test
    public void wordFileOpensInTheOfficeViewer() throws Exception {
        LawListAc laws = Robolectric.buildActivity(LawListAc.class).setup().get();
        // The law list loads two items, and the second is a .docx file served by the backend.
        TestBackend.await(() -> laws.adapter.getItemCount() == 2);
        CommonBean doc = laws.adapter.getItem(1);
        assertEquals(TestBackend.baseUrl() + "files/law3.docx", doc.contents);
        ((ViewGroup) laws.mBinding.recyclerView.getChildAt(0)).getChildAt(1).performClick();

        Intent opened = shadowOf(laws).getNextStartedActivity();
        assertEquals(WordFileViewActivity.class.getName(), opened.getComponent().getClassName());
        WordFileViewActivity word = Robolectric.buildActivity(WordFileViewActivity.class, opened).setup().get();
        // The Word viewer loads a fixed viewer page with the file's URL encoded as its src
        // parameter, and it hides OK.
        assertEquals("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(doc.contents),
                shadowOf(word.mBinding.webview).getLastLoadedUrl());
        assertEquals(View.GONE, word.mBinding.btnOk.getVisibility());
    }

    @Test
    public void webViewerLoadsAUrlOrInlineHtml() {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity.start(app, "协议", TestBackend.baseUrl() + "user_content");
        Intent page = shadowOf(app).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(TestBackend.baseUrl() + "user_content", shadowOf(web.mBinding.webView).getLastLoadedUrl());

        // A download that no app can view opens nothing and leaves the page up.
        shadowOf(app).checkActivities(true);
        shadowOf(web.mBinding.webView).getDownloadListener().onDownloadStart(TestBackend.baseUrl() + "files/a.zip", "", "", "", 0);
        assertFalse(web.isFinishing());

        // Text that is not a URL goes to loadDataWithBaseURL unchanged, including the #, % and
        // non-ASCII characters.
        WebViewActivity.start(app, "说明", "<p>第1条 #1：100%</p>");
        WebViewActivity html = Robolectric.buildActivity(WebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("<p>第1条 #1：100%</p>", shadowOf(html.mBinding.webView).getLastLoadDataWithBaseURL().data);
    }
}
