package app.push;

import android.view.View;
import android.webkit.WebView;

import com.tormerio.chronicle.MainActivity;

public final class ErrorRetryListener implements View.OnClickListener {
    public final MainActivity activity;

    public ErrorRetryListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // Hides the error panel before reloading; it shows again if the main frame fails once
        // more.
        View errorPanel = activity.errorPanel;
        errorPanel.setVisibility(View.GONE);
        WebView webView = activity.webView;
        webView.reload();
    }
}
