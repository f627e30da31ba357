/*
 * Applies the page's report on a push registration on the UI thread, and always clears
 * pushRegistrationRunning first. Success records the ID as synced, sets push_onboarded and removes
 * the pending ID, so PushRegistrationRunner will not resubmit it. Failure logs a status line built
 * from the code and the message.
 */
package app.push;

import android.content.SharedPreferences;

import com.tormerio.chronicle.MainActivity;

public final class PushResultRunnable implements Runnable {
    public final MainActivity activity;
    public final int code;
    public final String message;
    public final String registrationId;
    public final boolean success;

    public PushResultRunnable(MainActivity mainActivity, boolean success, String registrationId, int code, String message) {
        this.activity = mainActivity;
        this.success = success;
        this.registrationId = registrationId;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        boolean success = this.success;
        MainActivity mainActivity = this.activity;
        int code = this.code;
        String registrationId = this.registrationId;
        String message = this.message;
        mainActivity.pushRegistrationRunning = false;
        if (success) {
            PushLog.info(mainActivity, "Chronicle push registration saved", "");
            mainActivity.syncedRegistrationId = registrationId;
            SharedPreferences preferences = mainActivity.getAppPreferences();
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("push_onboarded", true);
            edit.remove("pending_fcm_registration");
            edit.apply();
            return;
        }
        // The message passes through i3.b_2.K with 160 before it is joined; code 500 gives a line
        // starting "status=500 ".
        String status = "status=" + code + ' ' + i3.b_2.K(160, message);
        // Trim leading and trailing whitespace, Unicode space characters included
        int start = 0;
        // Example: "status=500 oops  " keeps start at 0 because 's' is not blank, then moves end
        // back past the two trailing spaces.
        int end = status.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            // Until the first non-blank char is found the char at start is tested, after that the
            // char at end.
            char ch = status.charAt(startFound ? end : start);
            boolean blank = Character.isWhitespace(ch) || Character.isSpaceChar(ch);
            if (!startFound) {
                if (!blank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!blank) {
                    break;
                }
                end--;
            }
        }
        // end + 1 because subSequence excludes its upper bound.
        PushLog.warning(mainActivity, "Chronicle push registration failed", status.subSequence(start, end + 1).toString());
    }
}
