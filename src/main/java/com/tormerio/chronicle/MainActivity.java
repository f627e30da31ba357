package com.tormerio.chronicle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.x_2;

import org.json.JSONObject;

import app.push.BackPressCallback;
import app.push.CookieFlushCallback;
import app.push.DownloadHandler;
import app.push.ErrorRetryListener;
import app.push.PageWebViewClient;
import app.push.ProgressChromeClient;
import app.push.PushLog;
import app.push.PushRegistrationRunner;
import app.push.RegistrationCallback;
import app.push.ResultCoroutine;
import app.push.WebAppBridge;
import app.push.WebLoadTask;

/**
 * The app's screen: the Chronicle web app in a WebView, with the page's bridge under the name
 * {@link #BRIDGE_NAME}.
 */
public final class MainActivity extends Activity {
    /**
     * The page reaches the bridge as window.ChronicleAndroid, so a rename must be matched in the
     * page.
     */
    public static final String BRIDGE_NAME = "ChronicleAndroid";

    public WebView webView;
    public ProgressBar progressBar;
    public View errorPanel;
    /**
     * True from the start of a registration run until a failure, a skip or the page's result
     * clears it.
     */
    public boolean pushRegistrationRunning;
    /**
     * Only compared here; while it is null nothing matches, so an unforced run still sends.
     */
    public String syncedRegistrationId;
    /**
     * Set while the system permission dialog is open, so a second request waits for the result.
     */
    public boolean notificationPermissionPending;
    private BackPressCallback backPressCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        o1.f_2.e(this);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.page_progress);
        errorPanel = findViewById(R.id.error_panel);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setDownloadListener(new DownloadHandler(this));
        // Added before the first load, since an interface added later is seen only after the next
        // page load.
        webView.addJavascriptInterface(new WebAppBridge(this), BRIDGE_NAME);
        findViewById(R.id.retry_button).setOnClickListener(new ErrorRetryListener(this));
        backPressCallback = new BackPressCallback(this);
        // The start page loads once the cookie store is settled.
        CookieManager.getInstance().removeSessionCookies(new CookieFlushCallback(this, new WebLoadTask(this, savedInstanceState)));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The null bundle skips state restore, so the new intent's path or a stored path loads
        // directly.
        new WebLoadTask(this, null).a();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // restoreState can return null, so the path is saved as well, as WebLoadTask's next
        // fallback.
        webView.saveState(outState);
        String url = webView.getUrl();
        String path = url != null ? extractPath(url) : null;
        if (path != null) {
            outState.putString("chronicle_last_path", path);
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressCallback.a) {
            backPressCallback.b();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any result is taken as the answer to the notification request; an empty grantResults
        // counts as a denial.
        new RegistrationCallback(this, 0).onPermissionResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    public SharedPreferences getAppPreferences() {
        // The messaging service writes the pending registration to this same file.
        return getSharedPreferences("chronicle_android", MODE_PRIVATE);
    }

    /** An app URL is one on the base URL's host. */
    public boolean isAppUrl(Uri uri) {
        String host = Uri.parse(BuildConfig.CHRONICLE_BASE_URL).getHost();
        // A URI with no host, such as about:blank, is never an app URL, because
        // equalsIgnoreCase(null) is false.
        return host != null && host.equalsIgnoreCase(uri.getHost());
    }

    /** The path of an app URL, or null for any other URL. */
    public String extractPath(String url) {
        Uri uri = Uri.parse(url);
        return isAppUrl(uri) && uri.getPath() != null ? normalizePath(uri.getPath()) : null;
    }

    /** The path trimmed and starting with "/"; null when it is blank. */
    public static String normalizePath(String path) {
        // Example: " news " becomes "/news", "/a" stays "/a", and "  " gives null.
        String trimmed = path.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        return trimmed.startsWith("/") ? trimmed : "/" + trimmed;
    }

    /** Asks the page whether a user is signed in; the page answers through WebAppBridge.onAuthState. */
    public static void checkSignedInForPush(MainActivity activity) {
        // The guard makes this do nothing on pages without chronicleReportAuthState; the returned
        // value is discarded.
        activity.webView.evaluateJavascript("window.chronicleReportAuthState && window.chronicleReportAuthState()", null);
    }

    /**
     * Asks for POST_NOTIFICATIONS on Android 13+ when it is not granted and no request is pending:
     * from a page load only once, when the page asks (explicit) again.
     */
    public void maybeRequestNotificationPermission(boolean explicit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || notificationPermissionPending
                || l.b_2.a(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                || (!explicit && getAppPreferences().getBoolean("notification_permission_requested", false))) {
            return;
        }
        notificationPermissionPending = true;
        requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS}, 1);
    }

    /** A grant runs the block (the signed-in check) in the activity's scope; a denial is logged. */
    public void onNotificationPermissionResult(boolean granted, a3.a_2 block) {
        if (granted) {
            j3.w_2.f(x_2.c(this), null, new ResultCoroutine(block, null), 2);
        } else {
            PushLog.warning(this, "Notification permission denied", "");
        }
    }

    public void syncPushRegistration(boolean force) {
        new PushRegistrationRunner(this, force).a();
    }

    /** Hands the registration ID to the page; it answers through WebAppBridge.onPushRegistrationResult. */
    public void submitPushRegistration(String registrationId) {
        // JSONObject.quote makes the ID a quoted, escaped string literal, so a quote in it cannot
        // end the script; the guard skips pages without the function.
        webView.evaluateJavascript("window.chronicleRegisterPush && window.chronicleRegisterPush(" + JSONObject.quote(registrationId) + ")", null);
    }
}
