/*
 * Success handler for the two-step Firebase lookup, chosen by mode. Mode 1 runs after the first
 * task and starts an ID lookup on the e2.f_2 component of app o1.f_2.c(). Its success comes back
 * to mode 0 with the ID string, and mode 0 decides whether to send it.
 */
package app.push;

import b.t_2;

import com.tormerio.chronicle.MainActivity;

public final class PushRegistrationTask implements a3.l_2 {
    public final int mode;
    public final MainActivity activity;
    public final boolean force;

    public PushRegistrationTask(MainActivity mainActivity, boolean force, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.force = force;
    }

    @Override
    public final Object h(Object result) {
        p2.h_2 unit = p2.h_2.a;
        switch (this.mode) {
            case 0:
                String registrationId = (String) result;
                // Blank IDs and unchanged IDs end the attempt by clearing the flag. Example: with
                // force false and an ID equal to syncedRegistrationId, it logs and stops; with
                // force true, the same ID is submitted again.
                if (registrationId == null || i3.b_2.I(registrationId)) {
                    PushLog.warning(activity, "Push registration failed", "Firebase ID is blank");
                    activity.pushRegistrationRunning = false;
                } else if (!force && registrationId.equals(activity.syncedRegistrationId)) {
                    PushLog.info(activity, "Push registration already synced", "");
                    activity.pushRegistrationRunning = false;
                } else {
                    PushLog.success(activity, "Firebase registration ready", registrationId);
                    // The running flag stays set here until PushResultRunnable reports the
                    // outcome.
                    activity.submitPushRegistration(registrationId);
                }
                return unit;
            default:
                o1.f_2 app = o1.f_2.c();
                app.a();
                n1.q_2 idTask = ((e2.e) app.d.a(e2.f_2.class)).c();
                idTask.c(n1.i_2.a, new t_2(12, new PushRegistrationTask(activity, force, 0)));
                // If the ID lookup fails, RegistrationCallback mode 1 clears the running flag.
                idTask.b(n1.i_2.a, new RegistrationCallback(activity, 1));
                return unit;
        }
    }
}
