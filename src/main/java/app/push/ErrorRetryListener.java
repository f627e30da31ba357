/*
 * On a click it hides the error panel, then reloads the current page; if the main frame fails
 * again, PageWebViewClient shows the panel again.
 */
package app.push;

import android.view.View;

import com.tormerio.chronicle.MainActivity;

public final class ErrorRetryListener implements View.OnClickListener {
    public final MainActivity activity;

    public ErrorRetryListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.errorPanel.setVisibility(View.GONE);
        activity.webView.reload();
    }
}
