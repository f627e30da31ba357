// Stand-in for Firebase Messaging's client. Firebase's push service is a server and is not
// reached: registration here makes its IDs locally (e2.e) and fetches nothing. d is the
// installation-ID setting, g the executor its steps run on.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.Executor;

import o1.f_2;

public final class FirebaseMessaging {
    public final Setting d;
    public final Executor g;

    public FirebaseMessaging(Context context, Executor executor) {
        this.d = new Setting(context);
        this.g = executor;
    }

    public static FirebaseMessaging getInstance(f_2 app) {
        // A missing component gives null here, unlike Firebase, which throws.
        return (FirebaseMessaging) app.d.a(FirebaseMessaging.class);
    }

    /** The manifest meta-data firebase_messaging_installation_id_enabled; off when missing. */
    public static final class Setting {
        private final Context context;

        Setting(Context context) {
            this.context = context;
        }

        public boolean h() {
            try {
                Bundle metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                return metaData != null && metaData.getBoolean("firebase_messaging_installation_id_enabled", false);
            } catch (PackageManager.NameNotFoundException error) {
                return false;
            }
        }
    }
}
