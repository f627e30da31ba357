/*
 * Chooses and loads the first page. An intent "path" extra wins. Without one, saved WebView state
 * is restored. If there is no saved state, the path comes from the bundle's chronicle_last_path,
 * then the last_web_path preference, then /home, and it is appended to CHRONICLE_BASE_URL.
 */
package app.push;

import android.content.Intent;
import android.os.Bundle;

import com.tormerio.chronicle.BuildConfig;
import com.tormerio.chronicle.MainActivity;

public final class WebLoadTask implements a3.a_2 {
    public final MainActivity activity;
    public final Bundle savedState;

    public WebLoadTask(MainActivity mainActivity, Bundle bundle) {
        this.activity = mainActivity;
        this.savedState = bundle;
    }

    @Override
    public final Object a() {
        MainActivity mainActivity = this.activity;
        Intent intent = mainActivity.getIntent();
        String pathExtra;
        String path = (intent == null || (pathExtra = intent.getStringExtra("path")) == null) ? null : MainActivity.normalizePath(pathExtra);
        Bundle bundle = this.savedState;
        if (path == null && bundle != null) {
            // restoreState returns null when it restores nothing, and in that case the code falls
            // through to load a stored path.
            if (mainActivity.webView.restoreState(bundle) != null) {
                return p2.h_2.a;
            }
        }
        if (path == null) {
            String storedPath = bundle != null ? bundle.getString("chronicle_last_path") : null;
            if (storedPath == null) {
                storedPath = mainActivity.getAppPreferences().getString("last_web_path", null);
                if (storedPath == null) {
                    storedPath = "/home";
                }
            }
            path = storedPath;
        }
        // normalizePath runs again because stored and default paths were not normalized; with no
        // intent, bundle or preference this loads the base URL plus normalizePath("/home").
        mainActivity.webView.loadUrl(BuildConfig.CHRONICLE_BASE_URL.concat(MainActivity.normalizePath(path)));
        return p2.h_2.a;
    }
}
