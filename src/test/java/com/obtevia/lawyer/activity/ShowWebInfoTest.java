/*
 * Checks the web-page screen under Robolectric. Each test opens it with url and title extras, then
 * calls the WebView's chrome and view clients by hand, since no real page loads, and asserts what
 * the screen does: title, progress bar, link routing, SSL errors, the Up button and teardown.
 */
package com.obtevia.lawyer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

import work.yun16.haxibao.R;

@RunWith(RobolectricTestRunner.class)
public class ShowWebInfoTest {
    private ActivityController<ShowWebInfo> controller;
    private ShowWebInfo screen;
    private WebView webView;
    private ShadowWebView web;

    private void open(String title) {
        // setup() takes the screen through create, start and resume, so its views and WebView
        // clients exist before a test reads them.
        controller = Robolectric.buildActivity(ShowWebInfo.class,
                new Intent().putExtra("url", "https://example.com/").putExtra("title", title)).setup();
        screen = controller.get();
        webView = screen.findViewById(R.id.webView);
        // The shadow records loaded urls, back calls and destroy, and hands out the clients the
        // screen installed.
        web = shadowOf(webView);
    }

    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        open("Terms");
        assertEquals("Terms", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("https://example.com/", web.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled() && webView.getSettings().getDomStorageEnabled());
    }

    @Test
    public void progressFollowsTheLoadAndThePageTitleFillsAMissingTitle() {
        open(null);
        ProgressBar progress = screen.findViewById(R.id.progress);
        WebChromeClient chrome = web.getWebChromeClient();
        chrome.onProgressChanged(webView, 50);
        assertEquals(50, progress.getProgress());
        chrome.onProgressChanged(webView, 100);
        // Reaching 100 hides the bar, and the following 10 expects it shown again, so a new load
        // brings it back.
        assertEquals(View.GONE, progress.getVisibility());
        chrome.onProgressChanged(webView, 10);
        assertEquals(View.VISIBLE, progress.getVisibility());
        chrome.onReceivedTitle(webView, "Page");
        // With no title extra the page's own title becomes the screen title; reopened with a
        // title, the page title must not replace it.
        assertEquals("Page", screen.getTitle());
        open("Terms");
        web.getWebChromeClient().onReceivedTitle(webView, "Page");
        assertNotEquals("Page", screen.getTitle());
    }

    @Test
    public void webLinksStayOtherSchemesGoOutAndSslErrorsCancel() {
        open("Terms");
        WebViewClient client = web.getWebViewClient();
        // An https link returns true yet still loads in this WebView, so the screen loads it
        // itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/next"));
        assertEquals("https://example.com/next", web.getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        // A non-web scheme such as tel: is expected to leave the app as an ACTION_VIEW intent
        // carrying the url unchanged.
        Intent out = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("tel:10086", out.getDataString());
        SslErrorHandler handler = new SslErrorHandler();
        client.onReceivedSslError(webView, handler, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, ""));
        assertTrue(shadowOf(handler).wasCancelCalled());
    }

    @Test
    public void menuGoesBackInThePageThenUpFinishesAndDestroyReleasesTheWebView() {
        open("Terms");
        web.setCanGoBack(true);
        // While the page can go back, Up steps back once and the screen stays open; once it
        // cannot, Up finishes the screen.
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        web.setCanGoBack(false);
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(screen.isFinishing());
        controller.destroy();
        // After destroy the WebView must be detached from its parent and destroyed, so it does not
        // outlive the screen.
        assertNull(webView.getParent());
        assertTrue(web.wasDestroyCalled());
    }
}
