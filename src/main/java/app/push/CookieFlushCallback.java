/*
 * Runs after a cookie call reports back. It forces CookieManager to write its cookies to storage,
 * then posts the held WebLoadTask to the UI thread, wrapped in a b.j_2 with tag 4.
 */
package app.push;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.tormerio.chronicle.MainActivity;

public final class CookieFlushCallback implements ValueCallback {
    public final MainActivity activity;
    public final WebLoadTask target;

    public CookieFlushCallback(MainActivity mainActivity, WebLoadTask webLoadTask) {
        this.activity = mainActivity;
        this.target = webLoadTask;
    }

    @Override
    public final void onReceiveValue(Object removed) {
        CookieManager.getInstance().flush();
        this.activity.runOnUiThread(new b.j_2(4, this.target));
    }
}
