package com.tormerio.chronicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/** Jobs 1 to 7: MainActivity's screen, the WebView's part played through its clients. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The path goes into the "path" extra only when not null, so launch(null) gives an intent
     * without it; setup() runs create through resume before returning.
     */
    static MainActivity launch(String path) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (path != null) {
            intent.putExtra("path", path);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * The last URL passed to loadUrl, as recorded by the WebView's shadow.
     */
    static String loaded(MainActivity activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    /**
     * A GET request for the client callbacks in which only the URL and whether it is for the main
     * frame vary.
     */
    static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void startLoadsIntentPathElseHomeWithJavaScriptOn() {
        // A path without a leading slash gets one, as normalizePath adds it: updates/7 becomes
        // /updates/7.
        MainActivity activity = launch("updates/7");
        assertEquals("https://app-host.example/updates/7", loaded(activity));
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.GONE, activity.errorPanel.getVisibility());
        // No path and a blank path both fall back to /home, since normalizePath turns "  " into
        // null.
        assertEquals("https://app-host.example/home", loaded(launch(null)));
        assertEquals("https://app-host.example/home", loaded(launch("  ")));
    }

    @Test
    public void finishedAppPageIsOpenedAtNextStartButOtherPagesAreNot() {
        MainActivity activity = launch(null);
        ShadowWebView web = shadowOf(activity.webView);
        // The finished app page is kept for the next launch; the later page on another host does
        // not replace it, so a new activity opens /notes/3.
        web.getWebViewClient().onPageFinished(activity.webView, "https://app-host.example/notes/3");
        web.getWebViewClient().onPageFinished(activity.webView, "https://other.example/away");
        assertEquals("https://app-host.example/notes/3", loaded(launch(null)));
    }

    @Test
    public void recreatedAfterSavingStateComesBackToTheSamePage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        controller.get().webView.loadUrl("https://app-host.example/notes/5");
        Bundle state = new Bundle();
        // onSaveInstanceState stores the current URL's path, and setup(state) hands that bundle to
        // onCreate, which reopens the same page.
        controller.saveInstanceState(state);
        assertEquals("/notes/5", state.getString("chronicle_last_path"));
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, new Intent()).setup(state).get();
        assertEquals("https://app-host.example/notes/5", restored.webView.getUrl());
    }

    @Test
    public void progressBarShowsOnlyBetweenStartAndEnd() {
        MainActivity activity = launch(null);
        ShadowWebView web = shadowOf(activity.webView);
        // Progress below 100 shows the bar with that value; 100 hides it.
        web.getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(40, activity.progressBar.getProgress());
        web.getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void mainFrameErrorShowsPanelAndRetryHidesItAndReloads() {
        MainActivity activity = launch(null);
        WebView webView = activity.webView;
        ShadowWebView web = shadowOf(webView);
        // An error for a sub-resource leaves the panel hidden; only a main-frame error shows it.
        web.getWebViewClient().onReceivedError(webView, request("https://cdn.example/a.css", false), null);
        assertEquals(View.GONE, activity.errorPanel.getVisibility());
        web.getWebViewClient().onReceivedError(webView, request("https://app-host.example/home", true), null);
        assertEquals(View.VISIBLE, activity.errorPanel.getVisibility());
        // Retry hides the panel and reloads exactly once.
        activity.findViewById(R.id.retry_button).performClick();
        assertEquals(View.GONE, activity.errorPanel.getVisibility());
        assertEquals(1, web.getReloadInvocations());
        // After another main-frame error, a new page start hides the panel again.
        web.getWebViewClient().onReceivedError(webView, request("https://app-host.example/home", true), null);
        web.getWebViewClient().onPageStarted(webView, "https://app-host.example/home", null);
        assertEquals(View.GONE, activity.errorPanel.getVisibility());
    }

    @Test
    public void appLinksStayAndOtherLinksOpenOutside() {
        MainActivity activity = launch(null);
        ShadowWebView web = shadowOf(activity.webView);
        // Returning false keeps an app-host link inside the WebView and starts nothing; another
        // host returns true and opens in an ACTION_VIEW activity.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, request("https://app-host.example/x", true)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, request("https://other.example/y", true)));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://other.example/y", started.getDataString());
    }

    @Test
    public void downloadOpensOutsideAndNullUrlDoesNoHarm() {
        MainActivity activity = launch(null);
        ShadowWebView web = shadowOf(activity.webView);
        // A download opens its URL with ACTION_VIEW; a null URL starts no activity and throws
        // nothing.
        web.getDownloadListener().onDownloadStart("https://app-host.example/files/a.pdf", "", "", "application/pdf", 10);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://app-host.example/files/a.pdf", started.getDataString());
        web.getDownloadListener().onDownloadStart(null, "", "", "", 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backGoesBackInHistoryElseFinishes() {
        MainActivity activity = launch(null);
        ShadowWebView web = shadowOf(activity.webView);
        // With WebView history, back calls goBack once and the activity stays; without it, back
        // falls through to the default and finishes the activity.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
