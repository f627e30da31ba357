package app.push;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tormerio.chronicle.MainActivity;

public final class ProgressChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public ProgressChromeClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        MainActivity mainActivity = this.activity;
        ProgressBar progressBar = mainActivity.progressBar;
        // Progress runs from 0 to 100.
        progressBar.setProgress(i);
        View view = mainActivity.progressBar;
        // The bar is visible only while progress is between 1 and 99; at 0 or 100 it is gone.
        view.setVisibility(1 <= i && i < 100 ? View.VISIBLE : View.GONE);
    }
}
