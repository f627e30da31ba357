/*
 * Writes push events to Android's log under one tag, each message joined as "title: detail" at the
 * level its method names; the two throwable variants pass the title as the message and attach the
 * error's stack trace.
 */
package app.push;

import android.content.Context;
import android.util.Log;

/**
 * The push log: each entry, a title and its detail, goes to Android's log at its level.
 */
public final class PushLog {
    public static final String TAG = "ChroniclePush";

    private PushLog() {
    }

    public static void debug(Context context, String title, String detail) {
        Log.d(TAG, title + ": " + detail);
    }

    public static void info(Context context, String title, String detail) {
        Log.i(TAG, title + ": " + detail);
    }

    /**
     * Success uses info level, so in the log it reads the same as info.
     */
    public static void success(Context context, String title, String detail) {
        Log.i(TAG, title + ": " + detail);
    }

    public static void warning(Context context, String title, String detail) {
        Log.w(TAG, title + ": " + detail);
    }

    public static void exception(Context context, String title, Exception error) {
        Log.w(TAG, title, error);
    }

    public static void error(Context context, String title, Throwable error) {
        Log.e(TAG, title, error);
    }
}
