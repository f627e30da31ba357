// Stand-in for the push SDK's service base, which is not rebuilt: Android creates the service and
// the SDK hands it events. c: messages were deleted; d: a message arrived; e: a new registration
// ID; f: the registration was removed.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import j2.z_2;

public abstract class FirebaseMessagingService extends Service {
    public void c() {
    }

    public void d(z_2 message) {
    }

    public void e(String registrationId) {
    }

    public void f(String registrationId) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
