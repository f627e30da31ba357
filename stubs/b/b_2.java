// Stand-in for Firebase Messaging's installation-ID step (minified as b.b_2), run on the
// messaging executor: it makes sure the installation has its ID, then completes the task source.
package b;

import com.google.firebase.messaging.FirebaseMessaging;

import n1.h_2;

public final class b_2 implements Runnable {
    public final h_2 source;

    public b_2(int mode, FirebaseMessaging messaging, h_2 source) {
        this.source = source;
    }

    @Override
    public void run() {
        e2.e.installationId();
        source.a.d(null, null);
    }
}
