/*
 * Starts a push registration unless one is already in flight. A saved pending_fcm_registration
 * that is not blank is resubmitted directly. Otherwise an asynchronous Firebase messaging task
 * starts: its success goes to PushRegistrationTask mode 1, which then looks up the ID, and its
 * failure goes to RegistrationCallback mode 0.
 */
package app.push;

import b.t_2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.tormerio.chronicle.MainActivity;

public final class PushRegistrationRunner implements a3.a_2 {
    public final MainActivity activity;
    public final boolean force;

    public PushRegistrationRunner(MainActivity mainActivity, boolean force) {
        this.activity = mainActivity;
        this.force = force;
    }

    @Override
    public final Object a() {
        final MainActivity mainActivity = this.activity;
        final boolean force = this.force;
        // The flag is set below and cleared by whichever callback ends the attempt, so a second
        // call during an attempt only logs.
        if (mainActivity.pushRegistrationRunning) {
            PushLog.info(mainActivity, "Push registration already running", "");
        } else {
            String pendingId = mainActivity.getAppPreferences().getString("pending_fcm_registration", null);
            // Nothing is retried if the pending ID is null or blank as judged by i3.b_2.I.
            if (pendingId == null || i3.b_2.I(pendingId)) {
                PushLog.info(mainActivity, "Starting Firebase push registration", "force=" + force);
                mainActivity.pushRegistrationRunning = true;
                FirebaseMessaging messaging;
                // Locking on the FirebaseMessaging class serializes this getInstance with any
                // other code that locks the same class.
                synchronized (FirebaseMessaging.class) {
                    messaging = FirebaseMessaging.getInstance(o1.f_2.c());
                }
                n1.q_2 id;
                if (messaging.d.h()) {
                    n1.h_2 source = new n1.h_2();
                    messaging.g.execute(new b.b_2(1, messaging, source));
                    id = source.a;
                } else {
                    id = o1.b_2.j(new IllegalStateException("API disabled. Please enable it by adding {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} to your app's manifest."));
                }
                // Both listeners run on executor n1.i_2.a; the failure path clears
                // pushRegistrationRunning.
                id.c(n1.i_2.a, new t_2(11, new PushRegistrationTask(mainActivity, force, 1)));
                id.b(n1.i_2.a, new RegistrationCallback(mainActivity, 0));
            } else {
                PushLog.info(mainActivity, "Retrying pending push registration", "");
                mainActivity.pushRegistrationRunning = true;
                // The flag stays set until the page reports back and PushResultRunnable clears it.
                mainActivity.submitPushRegistration(pendingId);
            }
        }
        return p2.h_2.a;
    }
}
