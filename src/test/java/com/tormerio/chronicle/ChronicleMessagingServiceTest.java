/*
 * Drives ChronicleMessagingService directly under Robolectric: messages are built as bundles and
 * handed to the service's one-letter entry points. The test then reads the posted notifications,
 * their content intents, the app preferences and PushLog lines. The notification list is emptied
 * before each message, so each post returns only its own notifications.
 */
package com.tormerio.chronicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.push.WebAppBridge;
import j2.z_2;

/** Jobs 12 to 14: push messages handed to the service as the push SDK would. */
@RunWith(RobolectricTestRunner.class)
public class ChronicleMessagingServiceTest {
    /**
     * Pairs arguments as key then value, so message("path", "/x") gives {path=/x}; an odd count
     * throws at the last key.
     */
    private static Bundle message(String... entries) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < entries.length; i += 2) {
            bundle.putString(entries[i], entries[i + 1]);
        }
        return bundle;
    }

    /**
     * Without a grant the permission is left as it is; cancelAll clears earlier notifications so
     * the returned list holds only what this message posted.
     */
    private static List<Notification> post(boolean granted, Bundle message) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.cancelAll();
        Robolectric.setupService(ChronicleMessagingService.class).d(new z_2(message));
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void notificationOpensItsPathInTheOpenActivity() throws InterruptedException {
        List<Notification> posted = post(true, message("gcm.notification.title", "New note",
                "gcm.notification.body", "Ada wrote", "path", "/notes/9", "google.message_id", "m-1"));
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("chronicle_updates", notification.getChannelId());
        assertEquals("New note", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ada wrote", notification.extras.getString(Notification.EXTRA_TEXT));
        // The content intent opens MainActivity with the message's path and CLEAR_TOP plus
        // SINGLE_TOP, so an activity already on top gets it through onNewIntent.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/notes/9", intent.getStringExtra("path"));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
        Thread.sleep(2); // a later millisecond, so the second notification gets its own id
        post(true, message("path", "/notes/10"));
        // The first notification still opens /notes/9 after a second one for /notes/10 was posted,
        // so the two content intents are kept apart.
        assertEquals("/notes/9", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("path"));

        // An already running activity given the notification's intent loads that path on the app's
        // base URL.
        ActivityController<MainActivity> open = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        open.newIntent(intent);
        assertEquals("https://app-host.example/notes/9", MainActivityTest.loaded(open.get()));
    }

    @Test
    public void titleAndBodyComeFromDataElseFromResourcesWithUpdatesPath() {
        // Plain title and body keys fill the notification when no gcm.notification keys are
        // present.
        Notification fromData = post(true, message("title", "Data title", "body", "Data body")).get(0);
        assertEquals("Data title", fromData.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Data body", fromData.extras.getString(Notification.EXTRA_TEXT));

        // With neither, the title and text come from resources and the path falls back to
        // /updates.
        Notification fallback = post(true, message("google.message_id", "m-2")).get(0);
        assertEquals("Chronicle", fallback.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have a new update", fallback.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("/updates", shadowOf(fallback.contentIntent).getSavedIntent().getStringExtra("path"));
    }

    @Test
    public void withoutPermissionTheMessageIsOnlyLogged() {
        // Without the grant nothing is posted, yet the message is still logged: from and
        // collapseKey print null when absent, and data holds only the non-google key.
        assertTrue(post(false, message("google.message_id", "m-3", "google.delivered_priority", "high",
                "google.sent_time", "1700", "google.ttl", "60", "path", "/x")).isEmpty());
        assertTrue(PushBridgeTest.logged("messageId=m-3 from=null collapseKey=null priority=1 originalPriority=0 sentTime=1700 ttl=60\ndata={path=/x}"));
        assertTrue(PushBridgeTest.logged("FCM notification skipped"));
    }

    @Test
    public void newRegistrationIdIsPendingAndSentByTheNextSync() {
        // The ID arrives before any activity exists and is then found waiting in preferences under
        // pending_fcm_registration.
        Robolectric.setupService(ChronicleMessagingService.class).e("fid-1");
        MainActivity activity = MainActivityTest.launch(null);
        assertEquals("fid-1", activity.getAppPreferences().getString("pending_fcm_registration", null));
        ((WebAppBridge) shadowOf(activity.webView).getJavascriptInterface(MainActivity.BRIDGE_NAME)).onAuthState(true);
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().contains("(\"fid-1\")"));
    }

    @Test
    public void createDeletionAndUnregistrationAreLogged() {
        // setupService creates the service; the three lifecycle log lines are matched by substring
        // after c and f have run.
        ChronicleMessagingService service = Robolectric.setupService(ChronicleMessagingService.class);
        service.c();
        service.f("fid-2");
        assertTrue(PushBridgeTest.logged("FirebaseMessagingService.onCreate()"));
        assertTrue(PushBridgeTest.logged("FirebaseMessagingService.onDeletedMessages()"));
        assertTrue(PushBridgeTest.logged("FirebaseMessagingService.onUnregistered(): fid-2"));
    }
}
