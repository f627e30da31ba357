package app.push;

import android.webkit.WebView;

import com.tormerio.chronicle.MainActivity;

/**
 * Created enabled (true).
 */
public final class BackPressCallback extends b.q_2 {
    public final MainActivity activity;

    public BackPressCallback(MainActivity mainActivity) {
        super(true);
        this.activity = mainActivity;
    }

    @Override
    public final void b() {
        WebView webView = this.activity.webView;
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // Without history, Back leaves as it does when no callback is enabled.
        this.a = false;
        this.activity.onBackPressed();
    }
}
