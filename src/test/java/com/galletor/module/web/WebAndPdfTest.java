/*
 * Checks the in-app web and PDF screens, opened through the same routes the app uses: the
 * agreement link in the splash dialog and RouteNavigator's web and PDF calls. The intent started
 * by each route is taken from the application and opened through Screens. The Backend is reset
 * before each test and serves the files, tokens and request count the assertions read. The PDF
 * tests build tiny documents with a given page count, then follow download, caching and retry
 * through the viewer's page count and the binding's progress value.
 */
package com.galletor.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.await;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.danjdt.pdfviewer.view.PdfViewerRecyclerView;
import com.galletor.brush.LoadingActivity;
import com.galletor.module.web.pdf.PdfAc;
import com.galletor.module.web.web.WebAc;
import com.galletor.library.network.bean.UserAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;

import app.binding.IncludeLayoutBackTitleBindingImpl;
import app.net.SessionCleaner;
import app.util.FilePathUtils;
import app.util.RouteNavigator;
import app.web.binding.PdfActivityBindingImpl;
import backend.Backend;
import testsupport.Screens;

/** The web page and the manual screens, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class WebAndPdfTest {
    final Screens screens = new Screens();
    Backend backend;

    <T extends Activity> T open(Class<T> type, Intent intent) {
        return screens.open(type, intent);
    }

    @Before
    public void setUp() {
        backend = Backend.get().start();
        backend.reset();
    }

    @After
    public void closeScreens() {
        screens.closeAll();
    }


    /** Where RouteNavigator sends the app. */
    static Intent navigated() {
        // RouteNavigator starts activities from the application context, so the intent is read
        // from the application's shadow and not from an activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void agreementLinkOpensThePageAndBackGoesBackThenCloses() {
        LoadingActivity splash = open(LoadingActivity.class, null);
        // The splash screen shows a dialog whose content text holds clickable spans. The span
        // under the first character of the agreement title is clicked directly.
        TextView content = ShadowDialog.getLatestDialog().findViewById(com.galletor.brush.R.id.tv_dialog_content);
        Spanned text = (Spanned) content.getText();
        int at = text.toString().indexOf("用户服务协议");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);

        WebAc web = open(WebAc.class, shadowOf(splash).getNextStartedActivity());
        WebView view = web.agentWeb.getWebCreator().getWebView();
        assertEquals("http://www.vendor.example/ServiceAgreement", shadowOf(view).getLastLoadedUrl());
        IncludeLayoutBackTitleBindingImpl title = (IncludeLayoutBackTitleBindingImpl)
                ((app.web.binding.WebActivityBindingImpl) web.binding).backTitle;
        assertEquals("用户服务协议", title.tvTitle.getText().toString());

        // With only one page loaded, the back arrow finishes the screen.
        title.ivBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void shopPagesCarryTheTokenAndWeChatPayGoesToTheSystem() {
        // A token for a fresh user is saved first, so the shop page is loaded with it as the
        // Authorization header.
        UserAuth auth = new UserAuth();
        auth.token = backend.issueToken(backend.addUser("13800000003", "secret1"));
        SessionCleaner.getInstance().saveToken(auth);
        RouteNavigator.navigateToWeb(RuntimeEnvironment.getApplication(), "商城", "https://shop.api.example/api/home");
        WebAc web = open(WebAc.class, navigated());
        WebView view = web.agentWeb.getWebCreator().getWebView();
        assertEquals(auth.token, shadowOf(view).getLastAdditionalHttpHeaders().get("Authorization"));

        // a WeChat pay page opens WeChat through the system
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(view, "https://wx.tenpay.com/pay?redirect_url=https%3A%2F%2Fshop.api.example%2Fdone"));
        assertEquals("https://shop.api.example/done", web.redirectUrl);
        // The weixin URL, passed through payView's own client, makes the screen start an
        // ACTION_VIEW intent with that URL as its data.
        shadowOf(web.payView).getWebViewClient().shouldOverrideUrlLoading(web.payView, "weixin://wap/pay?prepayid=1");
        Intent weixin = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, weixin.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", weixin.getDataString());
    }

    /**
     * Builds minimal PDF text with one page object per page, numbered from 3, plus a Pages object
     * 2 whose Count is the page count. pdf(3) gives objects 3, 4 and 5 with Count 3. ISO_8859_1
     * keeps one byte per character.
     */
    static byte[] pdf(int pages) {
        StringBuilder s = new StringBuilder("%PDF-1.4\n");
        for (int i = 0; i < pages; i++) {
            s.append(i + 3).append(" 0 obj << /Type /Page /Parent 2 0 R >> endobj\n");
        }
        s.append("2 0 obj << /Type /Pages /Count ").append(pages).append(" >> endobj\n%%EOF\n");
        return s.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    PdfAc openManual(String name) {
        RouteNavigator.navigateToPdf(RuntimeEnvironment.getApplication(), "说明书", backend.fileUrl(name));
        return open(PdfAc.class, navigated());
    }

    /**
     * Returns the page count of the first PdfViewerRecyclerView in the container, or 0 while none
     * has been added, so await can poll it.
     */
    static int pages(PdfAc pdf) {
        for (int i = 0; i < pdf.binding.container.getChildCount(); i++) {
            View child = pdf.binding.container.getChildAt(i);
            if (child instanceof PdfViewerRecyclerView) {
                return ((PdfViewerRecyclerView) child).getPageCount();
            }
        }
        return 0;
    }

    @Test
    public void manualIsDownloadedOnceThenOpenedFromTheCache() throws Exception {
        backend.putFile("w2-manual.pdf", pdf(3));
        PdfAc pdf = openManual("w2-manual.pdf");
        await(() -> pages(pdf) == 3);
        // Progress is 0 after a successful load. The failed-download test waits for 2 instead,
        // where the status text is shown.
        assertEquals(0, (int) pdf.binding.getProgress());
        assertTrue(new File(FilePathUtils.getDocumentsDir(pdf.getApplication()), "w2-manual.pdf").exists());

        // Notes the request count before opening a second time. The count stays the same, which
        // proves the copy in the documents dir was used.
        int requests = backend.requestCount;
        PdfAc again = openManual("w2-manual.pdf");
        assertEquals(3, pages(again));
        assertEquals(requests, backend.requestCount);
    }

    @Test
    public void failedDownloadShowsRetryAndTapRetries() throws Exception {
        // No file is on the Backend yet, so the download fails and nothing is written to the
        // documents dir.
        PdfAc pdf = openManual("late-manual.pdf");
        await(() -> pdf.binding.getProgress() == 2);
        PdfActivityBindingImpl binding = (PdfActivityBindingImpl) pdf.binding;
        assertEquals(View.VISIBLE, binding.statusText.getVisibility());
        assertFalse(new File(FilePathUtils.getDocumentsDir(pdf.getApplication()), "late-manual.pdf").exists());

        backend.putFile("late-manual.pdf", pdf(2));
        // Tapping the status text retries the download, which now finds the file and shows its two
        // pages.
        binding.statusText.performClick();
        await(() -> pages(pdf) == 2);
    }
}
