/*
 * Keeps the WebView on app URLs and tracks page state. Links outside the app open in another app,
 * a main-frame load error shows the error panel, and each page start hides it. When a page inside
 * the app finishes, its path is stored as last_web_path, which WebLoadTask reads on the next
 * launch, and the permission and signed-in checks run.
 */
package app.push;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tormerio.chronicle.MainActivity;

public final class PageWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public PageWebViewClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        Object appUrlResult;
        MainActivity mainActivity = this.activity;
        if (url != null) {
            try {
                appUrlResult = Boolean.valueOf(mainActivity.isAppUrl(Uri.parse(url)));
            } catch (Throwable error) {
                appUrlResult = a.a_2.f(error);
            }
            // Any p2.d_2 result becomes false, so only a value actually returned by isAppUrl can
            // mark the page as an app page.
            if (appUrlResult instanceof p2.d_2) {
                appUrlResult = Boolean.FALSE;
            }
            if (((Boolean) appUrlResult).booleanValue()) {
                String path = mainActivity.extractPath(url);
                // A null path from extractPath leaves the stored last_web_path unchanged, but the
                // two checks below still run.
                if (path != null) {
                    SharedPreferences preferences = mainActivity.getAppPreferences();
                    SharedPreferences.Editor edit = preferences.edit();
                    edit.putString("last_web_path", path);
                    edit.apply();
                }
                // Passes false here, while a page request through MainActivityRunnable mode 2
                // passes true.
                mainActivity.maybeRequestNotificationPermission(false);
                MainActivity.checkSignedInForPush(mainActivity);
            }
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        this.activity.errorPanel.setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        MainActivity mainActivity = this.activity;
        // Only main-frame failures show the panel; failures of images, scripts and other
        // subresources, or a null request, leave it hidden.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            mainActivity.errorPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        MainActivity mainActivity = this.activity;
        Uri uri = webResourceRequest != null ? webResourceRequest.getUrl() : null;
        if (uri != null) {
            // A URL outside the app is sent to an ACTION_VIEW intent, and true cancels the WebView
            // load even if no app can open the URL.
            if (!mainActivity.isAppUrl(uri)) {
                try {
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Throwable error) {
                    a.a_2.f(error);
                }
                return true;
            }
        }
        // A null request or URL, or an app URL, returns false, so the WebView loads it itself.
        return false;
    }
}
