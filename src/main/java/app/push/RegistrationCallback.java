/*
 * Failure listener for both Firebase steps, and handler for the notification-permission answer.
 * Each failure logs and clears pushRegistrationRunning so a later registration can start. Mode 0
 * labels the first Firebase task and mode 1 the ID lookup.
 */
package app.push;

import android.content.SharedPreferences;

import com.tormerio.chronicle.MainActivity;

public final class RegistrationCallback implements n1.d_2 {
    public final int mode;
    public final MainActivity activity;

    public RegistrationCallback(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void e(Exception error) {
        switch (this.mode) {
            case 0:
                PushLog.exception(activity, "Firebase registration failed", error);
                activity.pushRegistrationRunning = false;
                return;
            default:
                PushLog.exception(activity, "Firebase ID lookup failed", error);
                activity.pushRegistrationRunning = false;
                return;
        }
    }

    /**
     * Clears the pending flag and records that permission was asked, whether or not it was
     * granted.
     */
    public final void onPermissionResult(Object result) {
        boolean granted = ((Boolean) result).booleanValue();
        activity.notificationPermissionPending = false;
        SharedPreferences preferences = activity.getAppPreferences();
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("notification_permission_requested", true);
        edit.apply();
        if (granted) {
            // On a grant, passes a CheckSignedInTask so the activity can run the signed-in check
            // next.
            activity.onNotificationPermissionResult(true, new CheckSignedInTask(0, activity, MainActivity.class, "checkSignedInForPush", "checkSignedInForPush()V", 0, 0, 0));
        } else if (!o1.f_2.b().isEmpty()) {
            activity.onNotificationPermissionResult(false, null);
        }
    }
}
