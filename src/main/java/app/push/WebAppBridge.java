/*
 * Methods that page JavaScript calls through @JavascriptInterface. They run on a WebView
 * background thread, so each one that acts on the activity posts a Runnable to the UI thread.
 * Cookie persistence instead launches SessionCookieCoroutine in the scope that x_2.c returns for
 * the activity.
 */
package app.push;

import android.webkit.JavascriptInterface;

import androidx.lifecycle.x_2;

import com.tormerio.chronicle.MainActivity;

import j3.w_2;

public final class WebAppBridge {
    public final MainActivity activity;

    public WebAppBridge(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @JavascriptInterface
    public final void onAuthState(boolean signedIn) {
        final MainActivity mainActivity = this.activity;
        // Only a signed-in report starts a sync, using mode 1 without force; a signed-out report
        // only logs and clears nothing.
        if (signedIn) {
            PushLog.info(mainActivity, "Authenticated push sync allowed", "");
            mainActivity.runOnUiThread(new MainActivityRunnable(mainActivity, 1));
            return;
        }
        PushLog.warning(mainActivity, "Push registration waiting", "User is signed out");
    }

    @JavascriptInterface
    public final void onPushRegistrationResult(boolean success, String registrationId, int status, String message) {
        final MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new PushResultRunnable(mainActivity, success, registrationId, status, message));
    }

    @JavascriptInterface
    public final void persistSessionCookies() {
        w_2.f(x_2.c(this.activity), q3.d_2.d, new SessionCookieCoroutine(2, null, 0), 2);
    }

    @JavascriptInterface
    public final void requestNotificationPermission() {
        this.activity.runOnUiThread(new MainActivityRunnable(this.activity, 2));
    }

    @JavascriptInterface
    public final void syncPushRegistration() {
        // A sync requested by the page uses mode 0, which forces resubmission even of an ID that
        // is already synced.
        this.activity.runOnUiThread(new MainActivityRunnable(this.activity, 0));
    }
}
