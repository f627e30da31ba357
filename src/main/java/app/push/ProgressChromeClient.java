package app.push;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tormerio.chronicle.MainActivity;

public final class ProgressChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public ProgressChromeClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        MainActivity mainActivity = this.activity;
        // Progress runs from 0 to 100.
        mainActivity.progressBar.setProgress(newProgress);
        // The bar is visible only while progress is between 1 and 99; at 0 or 100 it is gone.
        mainActivity.progressBar.setVisibility(1 <= newProgress && newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
