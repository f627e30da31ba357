/*
 * Handles pushes delivered through FirebaseMessagingService: d builds a one-line summary of a
 * received message from its extras, the sorted map from a() and the two fields of b(). It logs
 * that summary through PushLog, then posts a notification on the chronicle_updates channel whose
 * tap opens the app with a path extra. The notification is skipped only when Android 13 or later
 * reports the notification permission as not granted. e saves the string it receives in private
 * shared preferences; c, f and onCreate only write log entries, and no instance state is shared
 * between calls.
 */
package com.tormerio.chronicle;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import j2.z_2;

import java.util.TreeMap;

import l.b_2;

import app.push.PushLog;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public final class ChronicleMessagingService extends FirebaseMessagingService {

    @Override
    public void c() {
        PushLog.warning(this,
                "FirebaseMessagingService.onDeletedMessages()",
                "");
    }

    @Override
    public void d(z_2 message) {
        var builder = new StringBuilder();
        BaseBundle extras = message.b;

        // The id is read from google.message_id and then from message_id; a missing id, sender or
        // collapse key is logged as the text null.
        String messageId = extras.getString("google.message_id");
        if (messageId == null) messageId = extras.getString("message_id");
        builder.append("messageId=").append(messageId == null ? "null" : messageId);
        String from = extras.getString("from");
        builder.append(" from=").append(from == null ? "null" : from);
        String collapseKey = extras.getString("collapse_key");
        builder.append(" collapseKey=").append(collapseKey == null ? "null" : collapseKey);

        // Priorities are reported as 1 for "high", 2 for "normal" and 0 for anything else.
        String raw = extras.getString("google.delivered_priority");
        int priority;
        // With no delivered priority but a reduced flag of "1", the message counts as normal (2)
        // without reading google.priority, so a reduced "high" message logs priority=2.
        if (raw == null && "1".equals(extras.getString("google.priority_reduced"))) {
            priority = 2;
        } else {
            if (raw == null) raw = extras.getString("google.priority");
            priority = "high".equals(raw) ? 1
                    : "normal".equals(raw) ? 2
                    : 0;
        }
        builder.append(" priority=").append(priority);
        // Original priority uses the same 1/2/0 coding and falls back to google.priority but
        // ignores the reduced flag, so that same message logs originalPriority=1.
        String original = extras.getString("google.original_priority");
        if (original == null) original = extras.getString("google.priority");
        builder.append(" originalPriority=").append("high".equals(original) ? 1
                : "normal".equals(original) ? 2
                : 0);

        // Sent time may arrive as a Long or as decimal text; any other type, a missing value or
        // unparsable text leaves 0, and failed parsing also writes a warning.
        Object sentTime = extras.get("google.sent_time");
        long sentTimeValue = 0L;
        if (sentTime instanceof Long) {
            sentTimeValue = (Long) sentTime;
        } else if (sentTime instanceof String) {
            try {
                sentTimeValue = Long.parseLong((String) sentTime);
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Invalid sent time: " + sentTime);
            }
        }
        builder.append(" sentTime=").append(sentTimeValue);

        // TTL follows the same pattern with Integer or decimal text, defaulting to 0.
        Object ttl = extras.get("google.ttl");
        int ttlValue = 0;
        if (ttl instanceof Integer) {
            ttlValue = (Integer) ttl;
        } else if (ttl instanceof String) {
            try {
                ttlValue = Integer.parseInt((String) ttl);
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Invalid TTL: " + ttl);
            }
        }
        builder.append(" ttl=").append(ttlValue);

        // Copying into a TreeMap sorts entries by key, so the logged map reads the same whatever
        // order the source map iterates in.
        builder.append("\ndata=").append(new TreeMap<>(message.a()));

        builder.append("\nnotificationTitle=").append(message.b() != null && message.b().a != null ? message.b().a : "null");
        builder.append(" notificationBody=").append(message.b() != null && message.b().b != null ? message.b().b : "null");

        PushLog.info(this,
                "FirebaseMessagingService.onMessageReceived()",
                builder.toString());

        // Below Android 13 no check is made; from Android 13 a denied permission returns here,
        // after the message was already logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && b_2.a(this, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
            PushLog.warning(this, "FCM notification skipped", "POST_NOTIFICATIONS denied");
            return;
        }

        var notification = message.b();
        // Title and body each prefer the field from b(), then the same key in the a() map, then a
        // string resource, so neither is null when posted.
        var title = notification != null && notification.a != null
                ? notification.a
                : message.a().get("title");
        if (title == null) title = getString(R.string.notification_title);
        var body = notification != null && notification.b != null
                ? notification.b
                : message.a().get("body");
        if (body == null) body = getString(R.string.notification_body);
        var path = message.a().get("path");
        if (path == null) path = "/updates";

        // Creating a channel whose id already exists does not reset the importance the user chose;
        // it only refreshes the name and description.
        var nm = getSystemService(NotificationManager.class);
        var channel = new NotificationChannel(
                "chronicle_updates",
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setDescription(getString(R.string.notification_channel_description));
        channel.enableVibration(true);
        nm.createNotificationChannel(channel);

        var launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        var intent = launchIntent != null ? launchIntent : new Intent(this, MainActivity.class);
        // setFlags replaces any flags the launch intent already carried, so an open instance is
        // reused rather than stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("path", path);

        // The low 28 bits of the clock keep the id non-negative; two messages in the same
        // millisecond share an id, so the second replaces the first.
        // The id is also the pending intent's request code, so each notification keeps its own path.
        var identifier = (int) (System.currentTimeMillis() & 0x0FFFFFFFL);

        // The masked clock repeats every 268,435,456 ms, about 3.1 days; if an old pending intent
        // with the same code still exists, FLAG_UPDATE_CURRENT swaps in the new path.
        var contentIntent = PendingIntent.getActivity(
                this,
                identifier,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        var built = new Notification.Builder(this, "chronicle_updates")
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(Color.rgb(0xF4, 0x3F, 0x5E))
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new Notification.BigTextStyle().bigText(body))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();

        Throwable failure = null;
        // Any Throwable from notify is caught and logged as an error instead of leaving this
        // method.
        try {
            nm.notify(identifier, built);
        } catch (Throwable e) {
            failure = e;
        }
        if (failure == null) {
            PushLog.info(this,
                    "FCM notification posted",
                    "channel=chronicle_updates title=" + title + " path=" + path);
        } else {
            PushLog.error(this, "FCM notification failed", failure);
        }
    }

    /**
     * Keeps the installation id so that its registration can be completed later.
     */
    @Override
    public void e(String installationId) {
        PushLog.debug(this,
                "FirebaseMessagingService.onRegistered()",
                installationId);

        // apply writes in the background; a later call overwrites the value stored under the same
        // key.
        var prefs = getSharedPreferences("chronicle_android", MODE_PRIVATE);
        var editor = prefs.edit();
        editor.putString("pending_fcm_registration", installationId);
        editor.apply();
    }

    @Override
    public void f(String installationId) {
        PushLog.debug(this,
                "FirebaseMessagingService.onUnregistered()",
                installationId);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        PushLog.info(this,
                "FirebaseMessagingService.onCreate()",
                "");
    }
}
