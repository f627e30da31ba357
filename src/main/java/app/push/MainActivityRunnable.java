/*
 * Carries one of three MainActivity actions onto the UI thread. WebAppBridge posts these because
 * @JavascriptInterface calls arrive on a WebView background thread and not on the UI thread.
 */
package app.push;

import com.tormerio.chronicle.MainActivity;

public final class MainActivityRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        // Mode 0 syncs with force true and mode 1 with force false; any other value asks for
        // notification permission, passing true.
        switch (this.mode) {
            case 0:
                mainActivity.syncPushRegistration(true);
                return;
            case 1:
                mainActivity.syncPushRegistration(false);
                return;
            default:
                mainActivity.maybeRequestNotificationPermission(true);
                return;
        }
    }
}
