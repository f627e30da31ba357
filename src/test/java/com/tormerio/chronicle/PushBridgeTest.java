/*
 * Drives the page's bridge as the page would: each test gets a fresh MainActivity and the
 * WebAppBridge registered under BRIDGE_NAME, then reports sign-in, returns registration results,
 * asks for notification permission or persists cookies. Outcomes are read from the WebView's last
 * evaluated script, the app preferences, the activity's two flags and PushLog lines. Registration
 * lookups finish on other threads, so await polls for them.
 */
package com.tormerio.chronicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.RoboCookieManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCookieManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import app.push.PushLog;
import app.push.WebAppBridge;

/** Jobs 8 to 11: the page's bridge, notification permission, push registration and cookies. */
@RunWith(RobolectricTestRunner.class)
public class PushBridgeTest {
    private MainActivity activity;
    private ShadowWebView web;
    private WebAppBridge bridge;

    @Before
    public void launch() {
        activity = MainActivityTest.launch(null);
        web = shadowOf(activity.webView);
        bridge = (WebAppBridge) web.getJavascriptInterface(MainActivity.BRIDGE_NAME);
    }

    /** Runs the main looper until the condition holds, while the stand-ins' threads work. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the last assertion fails the
        // test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Idling runs tasks that background work posted to the main looper, which sleeping
            // alone would leave queued.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Matches by substring over every log item under PushLog.TAG; the service test uses it too.
     */
    static boolean logged(String text) {
        return ShadowLog.getLogsForTag(PushLog.TAG).stream().anyMatch(item -> item.msg.contains(text));
    }

    /**
     * Waits for a chronicleRegisterPush call, then cuts the ID from between the last ("  and  "):
     * chronicleRegisterPush("fid-1") yields fid-1. String.valueOf turns a null script into "null"
     * while waiting.
     */
    private String registrationId() throws InterruptedException {
        await(() -> String.valueOf(web.getLastEvaluatedJavascript()).contains("chronicleRegisterPush("));
        String script = web.getLastEvaluatedJavascript();
        return script.substring(script.lastIndexOf("(\"") + 2, script.lastIndexOf("\")"));
    }

    @Test
    public void signedInPageGetsTheRegistrationIdAndSignedOutGetsNothing() throws InterruptedException {
        // Signed out starts no registration and only logs; signed in sends the page the ID that
        // e2.e.installationId() returns, with the running flag set until a result comes back.
        bridge.onAuthState(false);
        assertFalse(activity.pushRegistrationRunning);
        assertTrue(logged("User is signed out"));
        bridge.onAuthState(true);
        assertEquals(e2.e.installationId(), registrationId());
        assertTrue(activity.pushRegistrationRunning);
    }

    @Test
    public void savedResultStopsUnforcedResendWhileForcedSyncSends() throws InterruptedException {
        bridge.onAuthState(true);
        String id = registrationId();
        // A success marks push_onboarded, removes any pending ID and clears the running flag.
        bridge.onPushRegistrationResult(true, id, 200, "");
        SharedPreferences preferences = activity.getAppPreferences();
        assertTrue(preferences.getBoolean("push_onboarded", false));
        assertFalse(preferences.contains("pending_fcm_registration"));
        assertFalse(activity.pushRegistrationRunning);

        activity.webView.evaluateJavascript("marker", null);
        // With the saved result, this sync only logs, so the marker stays the last script.
        bridge.onAuthState(true);
        await(() -> logged("Push registration already synced"));
        assertFalse(activity.pushRegistrationRunning);
        assertEquals("marker", web.getLastEvaluatedJavascript());

        // The bridge's sync still sends the same ID despite the saved result.
        bridge.syncPushRegistration();
        assertEquals(id, registrationId());
    }

    @Test
    public void failedResultIsLoggedTrimmedAndClearsTheRunningFlag() {
        activity.pushRegistrationRunning = true;
        // A failure clears the running flag, logs the status and detail, and leaves push_onboarded
        // unset.
        bridge.onPushRegistrationResult(false, "fid-9", 500, "  server down ");
        assertFalse(activity.pushRegistrationRunning);
        assertTrue(logged("Chronicle push registration failed: status=500   server down"));
        assertFalse(activity.getAppPreferences().contains("push_onboarded"));
    }

    @Test
    public void pendingIdIsSentAsItIsWithoutLookup() {
        // A pending ID goes to the page at once, in exactly the script submitPushRegistration
        // builds, and no lookup starts, as the missing start line shows.
        activity.getAppPreferences().edit().putString("pending_fcm_registration", "fid-1").apply();
        bridge.onAuthState(true);
        assertEquals("window.chronicleRegisterPush && window.chronicleRegisterPush(\"fid-1\")", web.getLastEvaluatedJavascript());
        assertTrue(activity.pushRegistrationRunning);
        assertFalse(logged("Starting Firebase push registration"));
    }

    /**
     * The app's manifest meta-data, changed through the package manager shadow so tests can toggle
     * firebase_messaging_installation_id_enabled.
     */
    private Bundle metaData() {
        return shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
    }

    @Test
    public void secondSyncOnlyLogsAndFailedLookupClearsTheFlag() throws InterruptedException {
        metaData().putBoolean("firebase_messaging_installation_id_enabled", false);
        // With that entry false, the first sync sets the running flag, a second one only logs, and
        // the failed lookup then clears the flag.
        bridge.syncPushRegistration();
        assertTrue(activity.pushRegistrationRunning);
        bridge.syncPushRegistration();
        assertTrue(logged("Push registration already running"));
        await(() -> !activity.pushRegistrationRunning);
        assertTrue(logged("Firebase registration failed"));

        metaData().putBoolean("firebase_messaging_installation_id_enabled", true);
        // Set back to true, a new sync gets through, so the failure left nothing blocking.
        bridge.syncPushRegistration();
        assertEquals(e2.e.installationId(), registrationId());
    }

    @Test
    public void permissionIsAskedOnceFromPagesAgainFromThePageAndGrantChecksSignIn() {
        ShadowActivity shadow = shadowOf(activity);
        // The first app page finish asks for POST_NOTIFICATIONS; a denial stores
        // notification_permission_requested and logs.
        web.getWebViewClient().onPageFinished(activity.webView, "https://app-host.example/home");
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, first.requestedPermissions[0]);
        activity.onRequestPermissionsResult(first.requestCode, first.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(activity.getAppPreferences().getBoolean("notification_permission_requested", false));
        assertTrue(logged("Notification permission denied"));

        // A second page finish asks nothing: the last request is still the same object.
        web.getWebViewClient().onPageFinished(activity.webView, "https://app-host.example/home");
        assertSame(first, shadow.getLastRequestedPermission());

        // An explicit ask from the page makes a new request despite the stored flag.
        bridge.requestNotificationPermission();
        ShadowActivity.PermissionsRequest second = shadow.getLastRequestedPermission();
        assertTrue(second != first);
        activity.webView.evaluateJavascript("marker", null);
        // The grant runs the signed-in check, which replaces the marker, and clears the pending
        // flag; being granted, a later explicit ask requests nothing.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(second.requestCode, second.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("window.chronicleReportAuthState && window.chronicleReportAuthState()", web.getLastEvaluatedJavascript());
        assertFalse(activity.notificationPermissionPending);

        bridge.requestNotificationPermission();
        assertSame(second, shadow.getLastRequestedPermission());
    }

    @Test
    public void persistSessionCookiesFlushesOffTheUiThread() throws InterruptedException {
        Thread[] flushedOn = new Thread[1];
        // The shadow's static cookie manager is swapped for one that records the thread flush runs
        // on, which must not be the main looper's.
        ReflectionHelpers.setStaticField(ShadowCookieManager.class, "cookieManager", new RoboCookieManager() {
            @Override
            public void flush() {
                flushedOn[0] = Thread.currentThread();
            }
        });
        bridge.persistSessionCookies();
        await(() -> flushedOn[0] != null);
        assertTrue(flushedOn[0] != Looper.getMainLooper().getThread());
    }
}
